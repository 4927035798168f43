/*
 * Hooks a beam hit effect may override: by default hits on blocks or entities do nothing, entities
 * are not hittable, and the beam color passes through unchanged.
 */
package com.gitlab.rentevan.epod.data.effect;

import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;
import com.gitlab.rentevan.epod.data.simple.ColorARGB;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public interface IBeamHitEffect {
    default void onBlockHit(ProjectileProperties beamProps, LivingEntity source, BlockHitResult hit) {}

    default void onEntityHit(ProjectileProperties beamProps, LivingEntity source, EntityHitResult hit) {}

    default boolean canHitEntities() {
        return false;
    }

    default ColorARGB mutateColor(ColorARGB color) {
        return color;
    }
}
