/*
 * Defines a stackable module item that holds one GunProperties set in a persisted component, EMPTY
 * by default. With Ctrl held, its tooltip shows only the stats that differ from zero, scaled
 * against the same maxima and bar width the gun uses, followed by an upgrade hint. Without Ctrl it
 * shows just a details hint.
 */
package com.gitlab.rentevan.epod.world.item;

import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.data.properties.GunProperties;
import com.gitlab.rentevan.epod.utils.DataComponentUtils;
import com.gitlab.rentevan.epod.utils.EpodLang;
import com.gitlab.rentevan.epod.utils.ProgressBar;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class DislocatorGunModule extends Item {
    /**
     * The stats this module contributes; a stack without the component reads as
     * DEFAULT_GUN_PROPERTIES.
     */
    public static final DataComponentType<GunProperties> GUN_PROPERTIES =
            DataComponentUtils.register("gun_properties", DataComponentUtils.persist(GunProperties.CODEC));

    public static final GunProperties DEFAULT_GUN_PROPERTIES = GunProperties.EMPTY;

    /**
     * Modules stack to 64, unlike the gun.
     */
    public DislocatorGunModule() {
        this(new Item.Properties().component(GUN_PROPERTIES, DEFAULT_GUN_PROPERTIES).stacksTo(64));
    }

    public DislocatorGunModule(Item.Properties properties) {
        super(properties);
    }

    /**
     * Falls back to the default set when the component is missing.
     */
    public static GunProperties getProps(ItemStack itemStack) {
        return itemStack.getOrDefault(GUN_PROPERTIES, DEFAULT_GUN_PROPERTIES);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext,
            List<Component> list, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, list, tooltipFlag);
        var gunProps = getProps(itemStack);

        // Each stat is listed only when it is non-zero, so a module that changes one stat shows
        // one bar; negative values also pass this check.
        if (Screen.hasControlDown()) {
            // The hit effect line is skipped for BeamHitEffect.EMPTY, as in the gun's tooltip.
            if (gunProps.projectile().hitEffect() != BeamHitEffect.EMPTY) {
                list.add(EpodLang.UNIT_EFFECT.get().copy().append(EpodLang.hitEffect(gunProps.projectile().hitEffect())));
            }

            // Each bar uses the stat divided by its GunProperties maximum as the fill fraction.
            if (gunProps.chargeDuration() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, (double) gunProps.chargeDuration() / GunProperties.MAX_CHARGE_DURATION))
                        .append(" ").append(EpodLang.UNIT_CHARGE_DURATION.get()));
            }

            if (gunProps.useDuration() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, (double) gunProps.useDuration() / GunProperties.MAX_USE_DURATION))
                        .append(" ").append(EpodLang.UNIT_USE_DURATION.get()));
            }

            if (gunProps.energyCapacity() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, (double) gunProps.energyCapacity() / GunProperties.MAX_ENERGY_CAPACITY))
                        .append(" ").append(EpodLang.UNIT_ENERGY_CAPACITY.get()));
            }

            if (gunProps.energyPerShot() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, (double) gunProps.energyPerShot() / GunProperties.MAX_ENERGY_PER_SHOT))
                        .append(" ").append(EpodLang.UNIT_ENERGY_PER_SHOT.get()));
            }

            if (gunProps.firerate() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, gunProps.firerate() / GunProperties.MAX_FIRERATE))
                        .append(" ").append(EpodLang.UNIT_FIRERATE.get()));
            }

            if (gunProps.range() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, gunProps.range() / GunProperties.MAX_RANGE))
                        .append(" ").append(EpodLang.UNIT_RANGE.get()));
            }

            if (gunProps.recoil() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, gunProps.recoil() / GunProperties.MAX_RECOIL))
                        .append(" ").append(EpodLang.UNIT_RECOIL.get()));
            }

            if (gunProps.scope() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, gunProps.scope() / GunProperties.MAX_SCOPE))
                        .append(" ").append(EpodLang.UNIT_SCOPE.get()));
            }

            // Strength has no named maximum and is compared against 1.0, as in the gun.
            if (gunProps.projectile().strength() != 0) {
                list.add(Component.literal(ProgressBar.create(DislocatorGun.STATS_CHAR_COUNT, gunProps.projectile().strength() / 1.0))
                        .append(" ").append(EpodLang.UNIT_STRENGTH.get()));
            }

            // The upgrade hint is always added after the stats in the Ctrl view.
            list.add(EpodLang.TOOLTIP_DETAILS_GUN_MODULE_UPGRADE.get());
        } else {
            list.add(EpodLang.TOOLTIP_DETAILS.get());
        }
    }
}
