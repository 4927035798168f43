/*
 * Block entity holding an int energy value behind an EnergyStorageBase view whose rate equals its
 * capacity.
 */
package com.gitlab.rentevan.epod.world.block.entity;

import com.gitlab.rentevan.epod.energy.EnergyStorageBase;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block entity with an energy buffer that can move its whole capacity in one transfer.
 */
public class EnergyBlockEntity extends BlockEntity {
	private final EnergyStorageBase energyStorage;
	/**
	 * Written only through the storage's commit, which also calls setChanged so the level knows
	 * the entity changed.
	 */
	private int energy;

	public EnergyBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int capacity) {
		super(type, pos, state);
		this.energyStorage = new EnergyStorageBase() {
			@Override
			public int rate() {
				// Rate equals capacity: with a capacity of 25,600, an empty buffer can take 25,600
				// in one transfer.
				return capacity;
			}

			@Override
			public int stored() {
				return energy;
			}

			@Override
			public int capacity() {
				return capacity;
			}

			@Override
			public void commit(int energy) {
				EnergyBlockEntity.this.energy = energy;
				setChanged();
			}
		};
	}

	public EnergyStorageBase getEnergyStorage() {
		return energyStorage;
	}
}
