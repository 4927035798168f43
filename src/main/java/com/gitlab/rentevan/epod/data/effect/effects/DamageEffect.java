/*
 * A beam hit effect that harms only living entities. It swaps the beam colour for a fixed one
 * whatever colour comes in, and on an entity hit deals damage of the beam damage type, attributed
 * to the shooter.
 */
package com.gitlab.rentevan.epod.data.effect.effects;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.data.effect.IBeamHitEffect;
import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;
import com.gitlab.rentevan.epod.data.simple.ColorARGB;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;

public class DamageEffect implements IBeamHitEffect {
    public static final float MAX_DAMAGE = 20;
    public static final float MIN_DAMAGE = 1;

    @Override
    public boolean canHitEntities() {
        return true;
    }

    @Override
    public ColorARGB mutateColor(ColorARGB color) {
        return new ColorARGB(0xBBFF0000);
    }

    @Override
    public void onEntityHit(ProjectileProperties beamProps, LivingEntity source, EntityHitResult hit) {
        if(hit.getEntity() instanceof LivingEntity) {
            // Damage is 20 times the beam strength, with a floor of 1: strength 0.5 gives 10, and
            // strength 0.02 gives 0.4, which is raised to 1. Both Optional gets throw if the
            // registry or the beam damage type is absent.
            hit.getEntity().hurt(
                new DamageSource(
                    source.level().registryAccess()
                        .lookup(Registries.DAMAGE_TYPE).get()
                        .get(EpodRegistries.DamageTypes.BEAM_BASIC).get(),
                    source),
                (float) Math.max(MIN_DAMAGE, MAX_DAMAGE * beamProps.strength()));
        }
    }
}
