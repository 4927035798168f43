package com.gitlab.rentevan.epod.data.effect.effects;

import com.gitlab.rentevan.epod.data.effect.IBeamHitEffect;

/**
 * The hit effect that does nothing: every hook keeps its default.
 */
public class EmptyEffect implements IBeamHitEffect {
}
