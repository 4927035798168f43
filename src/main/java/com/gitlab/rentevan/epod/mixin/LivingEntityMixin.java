/*
 * Mixes into LivingEntity to give every living entity two ScopeState objects, indexed by
 * InteractionHand ordinal, so the main and off hand keep separate scope state.
 */
package com.gitlab.rentevan.epod.mixin;

import com.gitlab.rentevan.epod.world.entity.LivingEntityPatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin implements LivingEntityPatch {

	@Unique
	private final ScopeState[] epod$scopeStates = { new ScopeState(), new ScopeState() };

	@Override
	public ScopeState getScopeState(InteractionHand hand) {
		return epod$scopeStates[hand.ordinal()];
	}
}
