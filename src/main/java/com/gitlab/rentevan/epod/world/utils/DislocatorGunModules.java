/*
 * Builds gun module stats on a grid of Tier and Template. Each Template holds a function that
 * turns a Tier and a BeamHitEffect into GunProperties through the property builders. The function
 * moves one main stat by the tier's full percent and usually moves side stats by percent times
 * MALUS_FACTOR. Every template first sets energy per shot to the effect's cost factor times the
 * default. getModelData packs a template and tier pair into one integer.
 */
package com.gitlab.rentevan.epod.world.utils;

import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.data.properties.GunProperties;
import com.gitlab.rentevan.epod.data.properties.builder.GunPropertiesBuilder;
import com.gitlab.rentevan.epod.data.properties.builder.ProjectilePropertiesBuilder;

import java.util.function.BiFunction;

import net.minecraft.ChatFormatting;

public final class DislocatorGunModules {
    /**
     * Scales side stats. For example, tier V (0.75) moves a side stat by 0.75 * 0.35 = 0.2625 of
     * its span.
     */
    private static final double MALUS_FACTOR = 0.35;
    /**
     * Spacing between tier blocks in model data. Template ordinal + 1 runs from 1 to 9, so ids
     * stay distinct only while templates number fewer than 1000.
     */
    public static final int BASE_ID = 1000;

    /**
     * percent is the fraction of each stat's span that every Template formula applies. weight and
     * style are only stored here. Reordering constants changes the ordinals that getModelData
     * depends on.
     */
    public enum Tier {
        I(.1, 200, ChatFormatting.WHITE), II(.2, 100, ChatFormatting.GREEN), III(.33, 50, ChatFormatting.DARK_AQUA),
        IV(.5, 10, ChatFormatting.LIGHT_PURPLE), V(.75, 1, ChatFormatting.GOLD);

        public final double percent;
        public final int weight;
        public final ChatFormatting style;

        private Tier(double percent, int weight, ChatFormatting style) {
            this.percent = percent;
            this.weight = weight;
            this.style = style;
        }
    }

    public enum Template {
        /**
         * Range is interpolated between MIN_RANGE and MAX_RANGE. Tier III adds 0.33 of the span,
         * and charge duration grows by MAX_CHARGE_DURATION * 0.1155, truncated by the int cast.
         */
        RANGE((t,  effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT))
            .setRange(GunProperties.MIN_RANGE + (GunProperties.MAX_RANGE - GunProperties.MIN_RANGE) * t.percent)
            .setChargeDuration((int)(GunProperties.MAX_CHARGE_DURATION * (t.percent*MALUS_FACTOR)))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setHitEffect(effect)
                .build())
            .build()
        ),

        SCOPE((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT))
            .setScope(GunProperties.MAX_SCOPE * t.percent)
            .setFirerate(-(GunProperties.MAX_FIRERATE * (t.percent*MALUS_FACTOR)))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setHitEffect(effect)
                .setStrength(0.05 + 0.95 * (t.percent*MALUS_FACTOR))
                .build())
            .build()
        ),

        /**
         * The inner cast truncates the interpolated amount before it is subtracted from the
         * effect-scaled cost. The outer cast then truncates the difference.
         */
        RECOIL((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT -
                (int)(GunProperties.MIN_ENERGY_PER_SHOT + (GunProperties.MAX_ENERGY_PER_SHOT-GunProperties.MIN_ENERGY_PER_SHOT) * (t.percent*MALUS_FACTOR))))
            .setRecoil(-(GunProperties.MIN_RECOIL + (GunProperties.MAX_RECOIL - GunProperties.MIN_RECOIL) * t.percent))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setStrength(-(0.05 + 0.95 * (t.percent*MALUS_FACTOR)))
                .setHitEffect(effect)
                .build())
            .build()
        ),

        /**
         * Recoil and charge duration come from the same percent times MALUS_FACTOR product as fire
         * rate, so all three stay proportional within a tier.
         */
        FIRERATE((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT))
            .setFirerate(GunProperties.MAX_FIRERATE * t.percent)
            .setRecoil(-(GunProperties.MIN_RECOIL + (GunProperties.MAX_RECOIL - GunProperties.MIN_RECOIL) * (t.percent*MALUS_FACTOR)))
            .setChargeDuration((int)(GunProperties.MAX_CHARGE_DURATION * (t.percent*MALUS_FACTOR)))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setHitEffect(effect)
                .build())
            .build()
        ),

        /**
         * The cast binds to the product before the unary minus. The value is truncated toward zero
         * and then negated.
         */
        CHARGE_DURATION((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT))
            .setChargeDuration(-(int)(GunProperties.MAX_CHARGE_DURATION * t.percent))
            .setRecoil(-(GunProperties.MIN_RECOIL + (GunProperties.MAX_RECOIL - GunProperties.MIN_RECOIL) * (t.percent*MALUS_FACTOR)))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setHitEffect(effect)
                .build())
            .build()
        ),

        /**
         * Use duration takes the full percent, while energy capacity takes percent times
         * MALUS_FACTOR.
         */
        USE_DURATION((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT))
            .setUseDuration((int)(GunProperties.MAX_USE_DURATION * t.percent))
            .setEnergyCapacity((int)(GunProperties.MAX_ENERGY_CAPACITY * (t.percent*MALUS_FACTOR)))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setHitEffect(effect)
                .build())
            .build()
        ),

        /**
         * Apart from the base energy cost, this template sets a single stat and has no side stat.
         */
        ENERGY_CAPACITY((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT))
            .setEnergyCapacity((int)(GunProperties.MAX_ENERGY_CAPACITY * t.percent))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setHitEffect(effect)
                .build())
            .build()
        ),

        /**
         * Subtracts the whole interpolated energy span. At tier V that is MIN + 0.75 * (MAX -
         * MIN), truncated. Strength drops by 0.05 + 0.95 * 0.2625 = 0.299375.
         */
        ENERGY_PER_SHOT((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT) -
                (int)(GunProperties.MIN_ENERGY_PER_SHOT + (GunProperties.MAX_ENERGY_PER_SHOT - GunProperties.MIN_ENERGY_PER_SHOT) * t.percent))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setStrength(-(0.05 + 0.95 * (t.percent*MALUS_FACTOR)))
                .setHitEffect(effect)
                .build())
            .build()
        ),

        /**
         * Strength reaches 0.05 + 0.95 * 0.75 = 0.7625 at tier V. Energy, charge duration and
         * recoil are added here, not subtracted.
         */
        STRENGTH((t, effect) -> GunPropertiesBuilder.create()
            .setEnergyPerShot((int)(effect.energyCostFactor() * GunProperties.DEFAULT_ENERGY_PER_SHOT) +
                (int)(GunProperties.MIN_ENERGY_PER_SHOT + (GunProperties.MAX_ENERGY_PER_SHOT - GunProperties.MIN_ENERGY_PER_SHOT) * (t.percent*MALUS_FACTOR)))
            .setChargeDuration((int)(GunProperties.MAX_CHARGE_DURATION * (t.percent*MALUS_FACTOR)))
            .setRecoil(GunProperties.MIN_RECOIL + (GunProperties.MAX_RECOIL - GunProperties.MIN_RECOIL) * (t.percent*MALUS_FACTOR))
            .setProjectile(ProjectilePropertiesBuilder.create()
                .setStrength(0.05 + 0.95 * t.percent)
                .setHitEffect(effect)
                .build())
            .build()
        );

        /**
         * Evaluated on every create call, so each call builds fresh properties through the
         * builders.
         */
        private final BiFunction<Tier, BeamHitEffect, GunProperties> provider;

        private Template(BiFunction<Tier, BeamHitEffect, GunProperties> provider) {
            this.provider = provider;
        }

        /**
         * The energy cost then depends on the cost factor of BeamHitEffect.EMPTY.
         */
        public GunProperties create(Tier tier) {
            return create(tier, BeamHitEffect.EMPTY);
        }

        public GunProperties create(Tier tier, BeamHitEffect effect) {
            return this.provider.apply(tier, effect);
        }
    }

    /**
     * For example, tier II (ordinal 1) with SCOPE (ordinal 1) gives 2 * 1000 + 1 + 1 = 2002. The
     * full range is 1001 to 5009.
     */
    public static int getModelData(Template template, Tier tier) {
        return (tier.ordinal() + 1) * BASE_ID + template.ordinal() + 1;
    }

    /**
     * The class is only a holder for static members and the nested enums.
     */
    private DislocatorGunModules() {
    }
}
