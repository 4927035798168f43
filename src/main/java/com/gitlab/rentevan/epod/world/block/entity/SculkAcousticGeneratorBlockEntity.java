/*
 * Runs a small generator state machine once per tick. While a generating run lasts, it pushes
 * energyRate to its neighbours each tick and counts generateTicks down. While idle, it reads the
 * analog output of a sculk sensor directly above and, on a positive signal, starts a new run. The
 * rate is the configured rate for that signal strength, divided down when the same strength came
 * again soon. lastCycles and cycles together measure how soon, counted in pickups and not in
 * ticks.
 */
package com.gitlab.rentevan.epod.world.block.entity;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.config.EpodServerConfig;
import com.gitlab.rentevan.epod.energy.EpodEnergy;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Picks up the signal of a sculk sensor right above while idle, then generates for
 * sag_ticks_to_generate ticks and pushes the energy to its neighbours.
 */
public class SculkAcousticGeneratorBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
	/**
	 * Divisor used when a signal strength repeats at once; each pickup of another strength in
	 * between lowers it by one, down to 1.
	 */
	public static final int ENERGY_RATE_DENOM = 8;

	/** Cycle at which each signal strength was last picked up; -1 for never. */
	private final int[] lastCycles = new int[15];
	private int cycles;
	private int generateTicks;
	private int energyRate;

	public SculkAcousticGeneratorBlockEntity(BlockPos pos, BlockState state) {
		super(EpodRegistries.BlockEntityTypes.SCULK_ACOUSTIC_GENERATOR_ENTITY.get(), pos, state);
		Arrays.fill(lastCycles, -1);
	}

	public void tick() {
		// The sensor is never read during a run, so any signal that comes while generating is
		// lost.
		if (generateTicks > 0) {
			generateTicks--;
			EpodEnergy.transferToNeighbours(level, getBlockPos(), energyRate);
		} else {
			var above = getBlockPos().above();
			var state = level.getBlockState(above);
			var signal = state.getBlock() instanceof SculkSensorBlock ? state.getAnalogOutputSignal(level, above) : 0;

			// A missing sensor also gives 0, so no run starts. Analog signals run up to 15, which
			// keeps signal - 1 within the 15 slots of lastCycles.
			if (signal > 0) {
				// 15, 15, 1, 15 gives 80, 80 / 8 = 10, 2 and 80 / 7 = 12 with the default rates.
				var cyclesSinceSameSignal = lastCycles[signal - 1] < 0 ? Integer.MAX_VALUE : cycles - lastCycles[signal - 1] - 1;
				// Rounding up means any positive configured rate gives at least 1 per tick.
				energyRate = (int) Math.ceil((double) EpodServerConfig.INSTANCE.sag_energy_rates().get(signal - 1)
						/ Math.max(1, ENERGY_RATE_DENOM - cyclesSinceSameSignal));
				// Stores the current cycle and only then increments it, so cycles advances once
				// per pickup.
				lastCycles[signal - 1] = cycles++;
				generateTicks = EpodServerConfig.INSTANCE.sag_ticks_to_generate();
			}
		}
	}
}
