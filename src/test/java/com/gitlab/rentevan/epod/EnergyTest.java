/*
 * Tests the energy path from the sculk generator through the charging rack into the gun, and the
 * energy rules of rack and gun. Each test builds a fresh level with the generator at the origin, a
 * sculk sensor above it and a rack on its east side. It then triggers the sensor directly and
 * ticks the level. The rack figures rely on Host setting its charge rate to 100.
 */
package com.gitlab.rentevan.epod;

import static com.gitlab.rentevan.epod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gitlab.rentevan.epod.energy.EpodEnergy;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.Test;

class EnergyTest {
	private static final BlockPos SAG = new BlockPos(0, 0, 0);
	private static final BlockPos SENSOR = new BlockPos(0, 1, 0);
	private static final BlockPos RACK = new BlockPos(1, 0, 0);

	private static ServerLevel sagSensorAndRack() {
		var level = level();
		level.setBlockAndUpdate(SAG, EpodRegistries.Blocks.SCULK_ACOUSTIC_GENERATOR.get().defaultBlockState());
		level.setBlockAndUpdate(SENSOR, Blocks.SCULK_SENSOR.defaultBlockState());
		level.setBlockAndUpdate(RACK, EpodRegistries.Blocks.CHARGING_RACK.get().defaultBlockState());
		return level;
	}

	/**
	 * Fires the sensor at once with the given strength, so the test needs no vibration source.
	 */
	private static void sense(ServerLevel level, int signal) {
		((SculkSensorBlock) Blocks.SCULK_SENSOR).activate(null, level, SENSOR, level.getBlockState(SENSOR), signal, signal);
	}

	private static int rackEnergy(ServerLevel level) {
		return EpodEnergy.forBlocks().stored(level.getBlockEntity(RACK));
	}

	@Test
	void sagUnderATriggeredSensorChargesAGunPutOnTheNeighbouringRack() {
		var level = sagSensorAndRack();
		var gun = gun();
		DislocatorGun.setEnergy(gun, 0);
		var player = player(level, gun);
		var hit = new BlockHitResult(Vec3.atCenterOf(RACK), Direction.UP, RACK, false);
		level.getBlockState(RACK).useItemOn(gun, level, player, HAND, hit);
		assertTrue(player.getItemInHand(HAND).isEmpty());

		sense(level, 15);
		tick(level, 100);
		// The first run of strength 15 gives rate 80 for 80 ticks, or 6400 in all. That amount
		// reaches the gun because 80 per tick is below the rack's rate of 100.
		assertEquals(80 * 80, DislocatorGun.getEnergy(gun));

		level.getBlockState(RACK).useWithoutItem(level, player, hit);
		assertSame(gun, player.getItemInHand(HAND));
	}

	@Test
	void sagRatesFollowTheConfigCommentsWorkedExample() {
		var level = sagSensorAndRack();
		var signals = new int[] {15, 15, 1, 15};
		var rates = new int[] {80, 10, 2, 12};

		for (var i = 0; i < signals.length; i++) {
			sense(level, signals[i]);
			// The first tick only picks up the signal; the measured tick is the first transfer of
			// the run.
			level.tick();
			var before = rackEnergy(level);
			level.tick();
			assertEquals(rates[i], rackEnergy(level) - before, "cycle " + i);
			// A new signal is not picked up while generating.
			sense(level, 2);
			// Lets the rest of the run finish so the next cycle starts idle. The strength-2 signal
			// sent during the run must not become a cycle of its own.
			tick(level, 80);
		}
	}

	@Test
	void rackMovesTheConfiguredRatePerTickAndGivesEnergyOutOnlyToTheUnsidedQuery() {
		var level = sagSensorAndRack();
		var unsided = Capabilities.EnergyStorage.BLOCK.getCapability(level, RACK, null, null, null);
		var north = Capabilities.EnergyStorage.BLOCK.getCapability(level, RACK, null, null, Direction.NORTH);
		// The northern side accepts a full 5000 but refuses extraction.
		assertEquals(5000, north.receiveEnergy(5000, false));
		assertFalse(north.canExtract());
		assertEquals(0, north.extractEnergy(500, false));
		// Only a query with no side can take energy out; this one is simulated, so the stored
		// amount stays.
		assertEquals(500, unsided.extractEnergy(500, true));

		var gun = gun();
		DislocatorGun.setEnergy(gun, 0);
		level.getBlockState(RACK).useItemOn(gun, level, player(level, gun), HAND,
				new BlockHitResult(Vec3.atCenterOf(RACK), Direction.UP, RACK, false));
		level.tick();
		// One tick moves exactly the configured 100 from rack to gun, leaving 4900.
		assertEquals(100, DislocatorGun.getEnergy(gun));
		assertEquals(4900, rackEnergy(level));
	}

	@Test
	void gunTakesEnergyUpToItsRateAndCapacityAndNeverGivesAnyOut() {
		var gun = gun();
		var cap = Capabilities.EnergyStorage.ITEM.getCapability(gun, null);
		var capacity = DislocatorGun.getProps(gun).energyCapacity();
		// Both the capability and EpodEnergy refuse extraction, and the charge stays full.
		assertEquals(0, cap.extractEnergy(100, false));
		assertEquals(0, EpodEnergy.forItems().extract(gun, 100).amount());
		assertEquals(capacity, DislocatorGun.getEnergy(gun));

		DislocatorGun.setEnergy(gun, 0);
		// One receive call takes at most 256, however much is offered.
		assertEquals(256, cap.receiveEnergy(1000, false));
		DislocatorGun.setEnergy(gun, capacity - 10);
		// With 10 left to capacity, only 10 is taken.
		assertEquals(10, cap.receiveEnergy(1000, false));
		assertEquals(capacity, cap.getEnergyStored());
	}
}
