/*
 * Holds the mod's translation keys as CachedComponents and builds display text from them: enum
 * names become lowercase key suffixes with fallbacks, module names combine a styled title with its
 * tier, and energy amounts are scaled to the largest unit they reach. CachedComponent instances
 * are shared through static fields, so every caller of a given constant reads and replaces the
 * same cached component.
 */
package com.gitlab.rentevan.epod.utils;

import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class EpodLang {
	public static final CachedComponent ITEMGROUP_EPOD = new CachedComponent("itemGroup.epod");
	public static final CachedComponent BLOCK_VOID_BLOCK = new CachedComponent("block.epod.void_block");
	public static final CachedComponent BLOCK_CHARGING_RACK = new CachedComponent("block.epod.charging_rack");
	public static final CachedComponent BLOCK_SCULK_ACOUSTIC_GENERATOR = new CachedComponent("block.epod.sculk_acoustic_generator");
	public static final CachedComponent ITEM_DISLOCATOR_GUN = new CachedComponent("item.epod.dislocator_gun");
	public static final CachedComponent ITEM_DISLOCATOR_GUN_MODULE = new CachedComponent("item.epod.dislocator_gun_module");
	public static final CachedComponent SOUNDS_DISLOCATOR_GUN_SHOT = new CachedComponent("sounds.epod.dislocator_gun_shot");
	public static final CachedComponent TOOLTIP_DETAILS = new CachedComponent("tooltip.epod.details");
	public static final CachedComponent TOOLTIP_DETAILS_GUN_MODULE_UPGRADE = new CachedComponent("tooltip.epod.details.gun_module_upgrade");
	public static final CachedComponent TOOLTIP_DETAILS_GUN_MODULE_DOWNGRADE_1 = new CachedComponent("tooltip.epod.details.gun_module_downgrade_1");
	public static final CachedComponent TOOLTIP_DETAILS_GUN_MODULE_DOWNGRADE_2 = new CachedComponent("tooltip.epod.details.gun_module_downgrade_2");
	public static final CachedComponent TOOLTIP_DETAILS_GUN_MODULE_DOWNGRADE_3 = new CachedComponent("tooltip.epod.details.gun_module_downgrade_3");
	public static final CachedComponent UNIT_EFFECT = new CachedComponent("unit.epod.effect");
	/**
	 * Derived from the effect key, giving unit.epod.effect.unknown; it is the fallback text when
	 * an effect has no translation of its own.
	 */
	public static final CachedComponent UNIT_EFFECT_UNKNOWN = new CachedComponent(UNIT_EFFECT.key + ".unknown");
	public static final CachedComponent UNIT_MODS = new CachedComponent("unit.epod.mods");
	public static final CachedComponent UNIT_ENERGY = new CachedComponent("unit.epod.energy");
	public static final CachedComponent UNIT_ENERGY_UNIT = new CachedComponent("unit.epod.energy_unit");
	public static final CachedComponent UNIT_ENERGY_KILO = new CachedComponent("unit.epod.energy_kilo");
	public static final CachedComponent UNIT_ENERGY_MEGA = new CachedComponent("unit.epod.energy_mega");
	public static final CachedComponent UNIT_ENERGY_GIGA = new CachedComponent("unit.epod.energy_giga");
	public static final CachedComponent UNIT_CHARGE_DURATION = new CachedComponent("unit.epod.charge_duration");
	public static final CachedComponent UNIT_USE_DURATION = new CachedComponent("unit.epod.use_duration");
	public static final CachedComponent UNIT_ENERGY_CAPACITY = new CachedComponent("unit.epod.energy_capacity");
	public static final CachedComponent UNIT_ENERGY_PER_SHOT = new CachedComponent("unit.epod.energy_per_shot");
	public static final CachedComponent UNIT_FIRERATE = new CachedComponent("unit.epod.firerate");
	public static final CachedComponent UNIT_RANGE = new CachedComponent("unit.epod.range");
	public static final CachedComponent UNIT_RECOIL = new CachedComponent("unit.epod.recoil");
	public static final CachedComponent UNIT_SCOPE = new CachedComponent("unit.epod.scope");
	public static final CachedComponent UNIT_STRENGTH = new CachedComponent("unit.epod.strength");
	/**
	 * Filled with a lowercase effect name by hitEffect, so a constant FOO_BAR looks up
	 * unit.epod.effect.foo_bar.
	 */
	public static final String UNIT_EFFECT_TEMPLATE = UNIT_EFFECT.key + ".%s";
	public static final String GUN_MODULE_TITLE_TEMPLATE = "gun_module.epod.title.%s";
	public static final String GUN_MODULE_TIER_TEMPLATE = "gun_module.epod.tier.%s";
	/**
	 * GIGA is 1,000,000,000, which still fits in an int; the largest int is about 2.1 of these
	 * units.
	 */
	private static final int KILO = 1000;
	private static final int MEGA = KILO * KILO;
	private static final int GIGA = KILO * KILO * KILO;

	public static Component hitEffect(BeamHitEffect hitEffect) {
		// Locale.ROOT keeps the lowercasing the same whatever the default locale is; the fallback
		// is resolved to plain text at call time, so it is in the language active then.
		return Component.translatableWithFallback(
				String.format(UNIT_EFFECT_TEMPLATE, hitEffect.name().toLowerCase(Locale.ROOT)),
				UNIT_EFFECT_UNKNOWN.get().getString());
	}

	public static Component gunModuleTitle(DislocatorGunModules.Template template) {
		return Component.translatableWithFallback(
				String.format(GUN_MODULE_TITLE_TEMPLATE, template.name().toLowerCase(Locale.ROOT)),
				ITEM_DISLOCATOR_GUN_MODULE.get().getString());
	}

	public static Component gunModuleTier(DislocatorGunModules.Tier tier) {
		// Tiers without a translation are shown as a question mark.
		return Component.translatableWithFallback(
				String.format(GUN_MODULE_TIER_TEMPLATE, tier.name().toLowerCase(Locale.ROOT)),
				"?");
	}

	// the module's title in its tier's colour, then the tier
	public static Component gunModuleName(DislocatorGunModules.Template template, DislocatorGunModules.Tier tier) {
		// setStyle replaces any style on the title copy with one carrying only the tier's
		// formatting; the space and the tier text are then appended as siblings.
		return gunModuleTitle(template).copy()
				.setStyle(Style.EMPTY.applyFormat(tier.style))
				.append(" ")
				.append(gunModuleTier(tier));
	}

	// whole multiples are shown without decimals, anything else with two
	public static Component energyWithUnit(int energy) {
		// Units are tested from largest to smallest so a value gets the biggest unit it reaches;
		// exact powers of a thousand are caught first and shown as 1.
		if (energy == GIGA) {
			return UNIT_ENERGY_GIGA.get(1);
		} else if (energy > GIGA) {
			// For 1,500,000,000, f is 1.5 and i is 1, so the text is 1.50 giga; for 2,000,000,000,
			// both are 2 and the text is 2 giga.
			var f = (float)energy / GIGA;
			var i = energy / GIGA;
			return f == i
				? UNIT_ENERGY_GIGA.get(i)
				: UNIT_ENERGY_GIGA.get(String.format("%.2f", f));
		} else if (energy == MEGA) {
			return UNIT_ENERGY_MEGA.get(1);
		} else if (energy > MEGA) {
			var f = (float)energy / MEGA;
			var i = energy / MEGA;
			return f == i
				? UNIT_ENERGY_MEGA.get(i)
				: UNIT_ENERGY_MEGA.get(String.format("%.2f", f));
		} else if (energy == KILO) {
			return UNIT_ENERGY_KILO.get(1);
		} else if (energy > KILO) {
			// Same rule in thousands: 1500 gives 1.50 kilo and 3000 gives 3 kilo. The decimal
			// separator follows the JVM default locale.
			var f = (float)energy / KILO;
			var i = energy / KILO;
			return f == i
				? UNIT_ENERGY_KILO.get(i)
				: UNIT_ENERGY_KILO.get(String.format("%.2f", f));
		} else {
			// Everything below 1000, including zero and negative amounts, is passed through
			// unscaled.
			return UNIT_ENERGY_UNIT.get(energy);
		}
	}

	/**
	 * Keeps one translatable key and the last component built from it, together with the arguments
	 * used.
	 */
	public static class CachedComponent {
		public final String key;

		private Component component;
		private Object[] args;

		public CachedComponent(String key) {
			this.key = key;
		}

		// the component is only rebuilt when the arguments change
		public Component get(Object... args) {
			// The first call builds because component is still null; later calls compare arguments
			// element by element, so equal arguments in a new array still reuse the cached
			// component.
			if (component == null || !Arrays.equals(args, this.args)) {
				this.args = args;
				component = Component.translatable(key, args);
			}

			return component;
		}
	}
}
