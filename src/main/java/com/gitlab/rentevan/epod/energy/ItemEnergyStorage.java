/*
 * Presents one gun item stack as energy storage. stored and capacity are read from the stack
 * through DislocatorGun on each call, commit writes the new level back, and the transfer rate is a
 * fixed 256 per tick.
 */
package com.gitlab.rentevan.epod.energy;

import com.gitlab.rentevan.epod.world.item.DislocatorGun;

import net.minecraft.world.item.ItemStack;

public class ItemEnergyStorage extends EnergyStorageBase {
    public final static int ENERGY_TRANSFER_PER_TICK = 256;

    public final ItemStack target;

    public ItemEnergyStorage(ItemStack target) {
        this.target = target;
    }

    @Override
    public int rate() {
        return ENERGY_TRANSFER_PER_TICK;
    }

    @Override
    public int stored() {
        return DislocatorGun.getEnergy(this.target);
    }

    @Override
    public int capacity() {
        return DislocatorGun.getProps(this.target).energyCapacity();
    }

    @Override
    public void commit(int energy) {
        DislocatorGun.setEnergy(this.target, energy);
    }
}
