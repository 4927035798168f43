/*
 * Gives every living entity a separate ScopeState for each hand, holding the tick of the last
 * shot.
 */
package com.gitlab.rentevan.epod.world.entity;

import net.minecraft.world.InteractionHand;

/** Added to LivingEntity by LivingEntityMixin: the scope state of the Dislocator Gun per hand. */
public interface LivingEntityPatch {

	ScopeState getScopeState(InteractionHand hand);

	class ScopeState {
		public int shotTick;
	}
}
