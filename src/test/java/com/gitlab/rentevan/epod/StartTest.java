/*
 * A smoke test that the Host start registered the items and blocks, attached the energy
 * capabilities, read the config, applied the entity mixin and changed loot.
 */
package com.gitlab.rentevan.epod;

import static com.gitlab.rentevan.epod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gitlab.rentevan.epod.config.EpodServerConfig;
import com.gitlab.rentevan.epod.world.entity.LivingEntityPatch;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void hostLoadsTheModWithItsRegistriesCapabilitiesConfigMixinAndLoot() {
		var level = level();

		for (var id : new String[] {"dislocator_gun", "dislocator_gun_module", "charging_rack", "sculk_acoustic_generator"}) {
			assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("epod", id)), id);
		}
		for (var id : new String[] {"void_block", "charging_rack", "sculk_acoustic_generator"}) {
			assertNotNull(BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("epod", id)), id);
		}

		assertNotNull(Capabilities.EnergyStorage.ITEM.getCapability(gun(), null));
		var rack = new BlockPos(0, 0, 0);
		level.setBlockAndUpdate(rack, EpodRegistries.Blocks.CHARGING_RACK.get().defaultBlockState());
		assertNotNull(Capabilities.EnergyStorage.BLOCK.getCapability(level, rack, null, null, null));

		// 100 comes from Host's config file; 80 is the default.
		assertEquals(100, EpodServerConfig.INSTANCE.charging_rack_charge_rate());
		assertEquals(80, EpodServerConfig.INSTANCE.sag_ticks_to_generate());

		var zombie = EntityType.ZOMBIE.create(level);
		assertInstanceOf(LivingEntityPatch.class, zombie);
		var patch = (LivingEntityPatch) zombie;
		// Each hand gets its own scope state.
		assertNotSame(patch.getScopeState(HAND), patch.getScopeState(InteractionHand.OFF_HAND));

		var loot = SERVER.reloadableRegistries();
		// The simple dungeon table ends up with exactly one pool.
		assertEquals(1, loot.getLootTable(BuiltInLootTables.SIMPLE_DUNGEON).getPools().size());
	}
}
