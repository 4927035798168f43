/*
 * Keeps the item and block energy access strategies in static fields and offers a helper that
 * spreads energy from a block to its neighbours. init must run before forItems or forBlocks return
 * anything but null, and transferToNeighbours relies on the block access having been set.
 */
package com.gitlab.rentevan.epod.energy;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EpodEnergy {
    private static EnergyAccess<ItemStack> itemEnergyAccess;
    private static EnergyAccess<BlockEntity> blockEnergyAccess;
    /**
     * A shared generator that picks which receiver is offered energy first.
     */
    private static Random rng = new Random();

    public static void init(EnergyAccess<ItemStack> itemEnergyAccess, EnergyAccess<BlockEntity> blockEnergyAccess) {
        EpodEnergy.itemEnergyAccess = itemEnergyAccess;
        EpodEnergy.blockEnergyAccess = blockEnergyAccess;
    }

    public static EnergyAccess<ItemStack> forItems() {
        return itemEnergyAccess;
    }

    public static EnergyAccess<BlockEntity> forBlocks() {
        return blockEnergyAccess;
    }

    // splits the amount evenly across adjacent receivers, starting at a random one,
    // and returns how much was actually transferred
    public static int transferToNeighbours(Level level, BlockPos from, int amount) {
        var totalAmount = amount;
        var energyBlocks = EpodEnergy.forBlocks();
        var receivers = new ArrayList<BlockEntity>();

        for(var d : Direction.values()) {
            var be = level.getBlockEntity(from.relative(d));

            // A neighbour is kept if it would take any part of the full amount, not just its own
            // share.
            if(be != null && energyBlocks.wouldReceive(be, totalAmount) > 0)
                receivers.add(be);
        }

        var size = receivers.size();

        if(size > 0) {
            // Rounding up lets the shares cover the whole amount: 10 across 3 receivers gives 4, 4
            // and then the remaining 2. Whatever a receiver refuses is not offered again to
            // receivers already visited, so it stays untransferred.
            var perBlock = (int) Math.ceil((float) amount / size);
            var n = rng.nextInt(size);

            for(var i = 0; i < size && amount > 0; i++) {
                var r = energyBlocks.receive(receivers.get((n + i) % size), Math.min(amount, perBlock));
                amount -= r.amount();
            }
        }

        return totalAmount - amount;
    }
}
