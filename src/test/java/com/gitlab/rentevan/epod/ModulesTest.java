/*
 * Tests the module system. It checks installing and removing modules through the real recipe
 * lookup, the loot table of modules, the creative tab contents, and how GunProperties sums, clamps
 * and decodes. Every level comes fresh from Host, so nothing carries over between tests.
 */
package com.gitlab.rentevan.epod;

import static com.gitlab.rentevan.epod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gitlab.rentevan.epod.data.properties.GunProperties;
import com.gitlab.rentevan.epod.data.properties.builder.GunPropertiesBuilder;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;
import com.gitlab.rentevan.epod.world.item.DislocatorGunModule;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Template;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Tier;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.HashSet;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import org.junit.jupiter.api.Test;

class ModulesTest {
	/**
	 * An empty template leaves only the gun-module recipe to match; orElseThrow fails the test if
	 * no recipe matches at all.
	 */
	private static ItemStack smith(ItemStack gun, ItemStack addition) {
		var level = level();
		var input = new SmithingRecipeInput(ItemStack.EMPTY, gun, addition);
		return level.getRecipeManager().getRecipeFor(RecipeType.SMITHING, input, level).orElseThrow().value()
				.assemble(input, level.registryAccess());
	}

	private static ItemStack module(GunProperties props) {
		var module = new ItemStack(EpodRegistries.Items.DISLOCATOR_GUN_MODULE.get());
		module.set(DislocatorGunModule.GUN_PROPERTIES, props);
		return module;
	}

	@Test
	void smithingInstallsAModuleRefusesAFifthAndRemovesTheLastKeepingEnergyWithinCapacity() {
		var range = Template.RANGE.create(Tier.V);
		var upgraded = smith(gun(), module(range));
		assertEquals(List.of(range), DislocatorGun.getMods(upgraded));
		// Base range 30 plus 155 from Range V.
		assertEquals(30 + 155, DislocatorGun.getProps(upgraded).range());

		// Four modules fill the gun, so a fifth gives an empty result.
		assertTrue(smith(gun(range, range, range, range), module(range)).isEmpty());
		// A bare gun has nothing to remove.
		assertTrue(smith(gun(), ItemStack.EMPTY).isEmpty());

		var battery = Template.ENERGY_CAPACITY.create(Tier.V);
		// The gun is charged to its capacity including the battery module. Removing that last
		// module lowers the capacity, and the energy is cut down to match.
		var downgraded = smith(gun(range, battery), ItemStack.EMPTY);
		assertEquals(List.of(range), DislocatorGun.getMods(downgraded));
		assertEquals(DislocatorGun.getProps(downgraded).energyCapacity(), DislocatorGun.getEnergy(downgraded));
	}

	@Test
	void rolledLootTableGivesModulesOfItsHandlersTiersOnly() {
		var table = SERVER.reloadableRegistries().getLootTable(BuiltInLootTables.VILLAGE_ARMORER);
		var params = new LootParams(level());
		var tiers = new HashSet<Integer>();

		// 500 rolls make it very likely that both possible tiers appear.
		for (var i = 0; i < 500; i++) {
			for (var stack : table.getRandomItems(params)) {
				assertTrue(stack.is(EpodRegistries.Items.DISLOCATOR_GUN_MODULE.get()));
				assertNotNull(stack.get(DislocatorGunModule.GUN_PROPERTIES));
				assertTrue(stack.get(DataComponents.ITEM_NAME).getString().matches("[A-Z][A-Za-z ]+ Module I{1,2}|Recoil Dampener I{1,2}"));
				// The tier is the custom model data divided by 1000.
				tiers.add(stack.get(DataComponents.CUSTOM_MODEL_DATA).value() / 1000);
			}
		}
		assertEquals(java.util.Set.of(1, 2), tiers);
	}

	@Test
	void creativeTabHoldsTheChargedGunOneModulePerTemplateAndTierAndTheBlocks() {
		var tab = EpodRegistries.CreativeTabs.EPOD.get();
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
		var items = tab.getDisplayItems();

		assertEquals("Epod", tab.getDisplayName().getString());
		// One gun, 9 templates at 5 tiers each, and the two blocks: 48 entries.
		assertEquals(1 + 9 * 5 + 2, items.size());
		assertEquals(DislocatorGun.getProps(items.get(0)).energyCapacity(), DislocatorGun.getEnergy(items.get(0)));
		assertEquals(Template.STRENGTH.create(Tier.V), DislocatorGunModule.getProps(items.get(45)));
		assertEquals("Strength Module V", items.get(45).get(DataComponents.ITEM_NAME).getString());
		assertTrue(items.get(46).is(EpodRegistries.Items.CHARGING_RACK.get()));
		assertTrue(items.get(47).is(EpodRegistries.Items.SCULK_ACOUSTIC_GENERATOR.get()));
	}

	@Test
	void combinedSumsThenClampsAndTheCodecDecodesMissingFieldsToMinimumsAndAtMostFourMods() {
		var far = GunPropertiesBuilder.create().setRange(150).setRecoil(-20).build();
		// Values are summed first: default range plus 150 twice, and recoil of -20 twice. The sums
		// are then clamped to MAX_RANGE and MIN_RECOIL.
		var combined = GunProperties.combined(List.of(GunProperties.DEFAULT, far, far));
		assertEquals(GunProperties.MAX_RANGE, combined.range());
		assertEquals(GunProperties.MIN_RECOIL, combined.recoil());
		assertEquals(GunProperties.DEFAULT_CHARGE_DURATION, combined.chargeDuration());

		// An empty object decodes to the minimums, and the energy capacity to 0.
		var decoded = GunProperties.CODEC.parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow();
		assertEquals(GunProperties.MIN_RANGE, decoded.range());
		assertEquals(GunProperties.MIN_ENERGY_PER_SHOT, decoded.energyPerShot());
		assertEquals(0, decoded.energyCapacity());
		// Encoding and decoding give back an equal value.
		var encoded = GunProperties.CODEC.encodeStart(JsonOps.INSTANCE, Template.SCOPE.create(Tier.III)).getOrThrow();
		assertEquals(Template.SCOPE.create(Tier.III), GunProperties.CODEC.parse(JsonOps.INSTANCE, encoded).getOrThrow());

		var mods = new JsonArray();
		for (var i = 0; i < 4; i++) {
			mods.add(new JsonObject());
		}
		// The module list codec accepts four entries and rejects a fifth.
		assertTrue(DislocatorGun.GUN_MODS.codec().parse(JsonOps.INSTANCE, mods).isSuccess());
		mods.add(new JsonObject());
		assertTrue(DislocatorGun.GUN_MODS.codec().parse(JsonOps.INSTANCE, mods).isError());
	}
}
