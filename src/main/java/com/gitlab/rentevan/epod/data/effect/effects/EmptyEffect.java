/*
 * Overrides nothing, so every behaviour comes from IBeamHitEffect's default methods.
 */
package com.gitlab.rentevan.epod.data.effect.effects;

import com.gitlab.rentevan.epod.data.effect.IBeamHitEffect;

public class EmptyEffect implements IBeamHitEffect {
}
