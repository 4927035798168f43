/*
 * Adds gun modules to a fixed set of vanilla loot tables. HANDLERS maps each table key to a
 * Handler holding a roll chance and the tiers allowed there. Handler.apply, given the table key
 * and modification context, checks the server config and adds one pool listing every template,
 * tier and effect variant.
 */
package com.gitlab.rentevan.epod.utils;

import com.gitlab.rentevan.epod.Epod;
import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.config.EpodServerConfig;
import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.world.item.DislocatorGunModule;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Template;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Tier;

import dev.architectury.event.events.common.LootEvent;

import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetComponentsFunction;
import net.minecraft.world.level.storage.loot.functions.SetNameFunction;
import net.minecraft.world.level.storage.loot.providers.number.BinomialDistributionGenerator;

public final class EpodLoot {
	/**
	 * Map.ofEntries gives an unmodifiable map and throws at class initialization if two entries
	 * share a key, so each table can have only one handler.
	 */
	public static final Map<ResourceKey<LootTable>, Handler> HANDLERS = Map.ofEntries(
			Map.entry(BuiltInLootTables.ABANDONED_MINESHAFT, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.ANCIENT_CITY, new Handler(0.33f,
					Tier.II, Tier.III, Tier.IV, Tier.V)),
			Map.entry(BuiltInLootTables.BASTION_BRIDGE, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.BASTION_OTHER, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.BASTION_TREASURE, new Handler(0.5f,
					Tier.II, Tier.III, Tier.IV, Tier.V)),
			Map.entry(BuiltInLootTables.BURIED_TREASURE, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.DESERT_PYRAMID, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.END_CITY_TREASURE, new Handler(0.5f,
					Tier.III, Tier.IV, Tier.V)),
			Map.entry(BuiltInLootTables.EQUIPMENT_TRIAL_CHAMBER_RANGED, new Handler(0.5f,
					Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.FISHING_TREASURE, new Handler(0.1f,
					Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.JUNGLE_TEMPLE, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.NETHER_BRIDGE, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.PILLAGER_OUTPOST, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.RUINED_PORTAL, new Handler(0.1f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.SHIPWRECK_TREASURE, new Handler(0.5f,
					Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.SIMPLE_DUNGEON, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.STRONGHOLD_CORRIDOR, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.STRONGHOLD_CROSSING, new Handler(0.33f,
					Tier.I, Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.STRONGHOLD_LIBRARY, new Handler(0.5f,
					Tier.I, Tier.II, Tier.III, Tier.IV)),
			Map.entry(BuiltInLootTables.UNDERWATER_RUIN_BIG, new Handler(0.1f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.UNDERWATER_RUIN_SMALL, new Handler(0.1f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.VILLAGE_ARMORER, new Handler(0.1f,
					Tier.I, Tier.II)),
			Map.entry(BuiltInLootTables.VILLAGE_TOOLSMITH, new Handler(0.1f,
					Tier.I, Tier.II)),
			Map.entry(BuiltInLootTables.VILLAGE_WEAPONSMITH, new Handler(0.5f,
					Tier.I, Tier.II, Tier.III)),
			Map.entry(BuiltInLootTables.WOODLAND_MANSION, new Handler(0.33f,
					Tier.II, Tier.III, Tier.IV)));

	/**
	 * chance is the probability that the table yields a module; tiers is the varargs array of
	 * tiers the pool may draw from.
	 */
	public static record Handler(float chance, Tier ... tiers) {
		public void apply(ResourceKey<LootTable> key, LootEvent.LootTableModificationContext context) {
			// The config is read each time apply runs, so with loot disabled the table is left
			// unchanged and nothing is logged.
			if (EpodServerConfig.INSTANCE.gun_modules_loot_enabled()) {
				var mod = EpodRegistries.Items.DISLOCATOR_GUN_MODULE.get();
				var pool = LootPool.lootPool();
	
				// one weighted entry per template, tier and hit effect combination
				for (var template : Template.values()) {
					for (var tier : tiers()) {
						for (var effect : BeamHitEffect.values()) {
							pool.add(LootItem.lootTableItem(mod)
								.setWeight(tier.weight + effect.lootWeight())
								.apply(SetComponentsFunction.setComponent(
									DislocatorGunModule.GUN_PROPERTIES,
									template.create(tier, effect)))
								.apply(SetComponentsFunction.setComponent(
									DataComponents.CUSTOM_MODEL_DATA,
									new CustomModelData(
										DislocatorGunModules.getModelData(
											template, tier))))
								.apply(SetNameFunction.setName(
									EpodLang.gunModuleName(template, tier),
									SetNameFunction.Target.ITEM_NAME)));
						}
					}
				}
	
				// A binomial with one trial rolls the pool once with probability chance and
				// otherwise not at all: 0.33 gives one module in about a third of generated loot,
				// 0.1 in a tenth.
				context.addPool(pool.setRolls(BinomialDistributionGenerator.binomial(1, chance())));
				// Logged once for each apply call that adds a pool.
				Epod.LOG.info(String.format(
					"Registered %s to loot table %s",
					mod.arch$registryName(), key.location()));
			}
		}
	}
}
