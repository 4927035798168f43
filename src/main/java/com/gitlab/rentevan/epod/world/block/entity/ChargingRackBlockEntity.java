/*
 * Block entity of the charging rack: one item slot and an energy buffer of ENERGY_CAPACITY. Each
 * server tick it moves energy from the buffer into the item through EpodEnergy's block and item
 * access.
 */
package com.gitlab.rentevan.epod.world.block.entity;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.config.EpodServerConfig;
import com.gitlab.rentevan.epod.energy.EpodEnergy;
import com.gitlab.rentevan.epod.utils.ContainerUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds one item and charges it from the rack's buffer.
 */
public class ChargingRackBlockEntity extends EnergyBlockEntity {
	public static final int ENERGY_CAPACITY = 25_600;

	private final Container container = ContainerUtils.createSingleSlot();

	public ChargingRackBlockEntity(BlockPos pos, BlockState state) {
		super(EpodRegistries.BlockEntityTypes.CHARGING_RACK_ENTITY.get(), pos, state, ENERGY_CAPACITY);
	}

	public Container getContainer() {
		return container;
	}

	/** Moves at most charging_rack_charge_rate per tick. */
	public void tick() {
		var item = container.getItem(0);

		if (!item.isEmpty()) {
			// The amount is what the rack could give, capped by the config rate, then cut to what
			// the item would take; both calls only simulate.
			var amount = EpodEnergy.forItems().wouldReceive(item,
					EpodEnergy.forBlocks().wouldExtract(this, EpodServerConfig.INSTANCE.charging_rack_charge_rate()));

			if (amount > 0) {
				// The item receives exactly what was extracted from the rack.
				EpodEnergy.forItems().receive(item, EpodEnergy.forBlocks().extract(this, amount).amount());
			}
		}
	}
}
