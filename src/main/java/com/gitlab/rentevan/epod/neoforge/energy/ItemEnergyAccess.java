/*
 * Item stack counterpart of the block accessor: every call looks up NeoForge's item energy
 * capability on the stack. A stack without the capability gives zero or an empty transfer. Real
 * and simulated moves share the same capability call and differ only in the simulate flag. The
 * would- methods return the bare amount without a TransferResult.
 */
package com.gitlab.rentevan.epod.neoforge.energy;

import com.gitlab.rentevan.epod.energy.EnergyAccess;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;

public class ItemEnergyAccess implements EnergyAccess<ItemStack> {
    
    @Override
    public int stored(ItemStack target) {
        var cap = Capabilities.EnergyStorage.ITEM.getCapability(target, null);
        return cap != null ? cap.getEnergyStored() : 0;
    }

    @Override
    public int capacity(ItemStack target) {
        var cap = Capabilities.EnergyStorage.ITEM.getCapability(target, null);
        return cap != null ? cap.getMaxEnergyStored() : 0;
    }

    @Override
    public TransferResult<ItemStack> extract(ItemStack target, int amount) {
        var cap = Capabilities.EnergyStorage.ITEM.getCapability(target, null);
        // For the dislocator gun this is 0 every time, since its storage is built with extraction
        // switched off.
        return new TransferResult<>(target, cap != null && cap.canExtract()
            ? cap.extractEnergy(amount, false)
            : 0);
    }

    @Override
    public int wouldExtract(ItemStack target, int amount) {
        var cap = Capabilities.EnergyStorage.ITEM.getCapability(target, null);
        return cap != null && cap.canExtract()
            ? cap.extractEnergy(amount, true)
            : 0;
    }

    @Override
    public TransferResult<ItemStack> receive(ItemStack target, int amount) {
        var cap = Capabilities.EnergyStorage.ITEM.getCapability(target, null);
        // For EnergyStorageImpl storages, canReceive is false once stored reaches capacity, so a
        // full item reports 0 here.
        return new TransferResult<>(target, cap != null && cap.canReceive()
            ? cap.receiveEnergy(amount, false)
            : 0);
    }

    @Override
    public int wouldReceive(ItemStack target, int amount) {
        var cap = Capabilities.EnergyStorage.ITEM.getCapability(target, null);
        return cap != null && cap.canReceive()
            ? cap.receiveEnergy(amount, true)
            : 0;
    }

    @Override
    public boolean isValid(ItemStack target) {
        return Capabilities.EnergyStorage.ITEM.getCapability(target, null) != null;
    }
}
