/*
 * Adapts block entities to the mod's EnergyAccess interface by querying NeoForge's block energy
 * capability at the entity's own level, position and state on every call. Nothing is cached, so
 * each call sees the current storage. A missing capability reads as zero stored, zero capacity and
 * zero transferred, and isValid reports whether a capability exists. Real moves wrap the amount in
 * a TransferResult with the target, while the would- methods make the same call in simulate mode.
 */
package com.gitlab.rentevan.epod.neoforge.energy;

import com.gitlab.rentevan.epod.energy.EnergyAccess;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;

public class BlockEnergyAccess implements EnergyAccess<BlockEntity> {

    @Override
    public int stored(BlockEntity target) {
        // Every lookup passes a null side. For the charging rack, EnergyStorageUtil enables
        // extraction only for a null side, so this accessor is able to drain it.
        var cap = Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null);
        return cap != null ? cap.getEnergyStored() : 0;
    }

    @Override
    public int capacity(BlockEntity target) {
        var cap = Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null);
        return cap != null ? cap.getMaxEnergyStored() : 0;
    }

    @Override
    public TransferResult<BlockEntity> extract(BlockEntity target, int amount) {
        var cap = Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null);
        // canExtract is checked first. For EnergyStorageImpl storages it is false when empty, so
        // an empty rack yields 0 without touching the storage.
        return new TransferResult<>(target, cap != null && cap.canExtract()
            ? cap.extractEnergy(amount, false)
            : 0);
    }

    @Override
    public int wouldExtract(BlockEntity target, int amount) {
        var cap = Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null);
        return cap != null && cap.canExtract()
            ? cap.extractEnergy(amount, true)
            : 0;
    }

    @Override
    public TransferResult<BlockEntity> receive(BlockEntity target, int amount) {
        var cap = Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null);
        return new TransferResult<>(target, cap != null && cap.canReceive()
            ? cap.receiveEnergy(amount, false)
            : 0);
    }

    @Override
    public int wouldReceive(BlockEntity target, int amount) {
        var cap = Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null);
        return cap != null && cap.canReceive()
            ? cap.receiveEnergy(amount, true)
            : 0;
    }

    @Override
    public boolean isValid(BlockEntity target) {
        return Capabilities.EnergyStorage.BLOCK.getCapability(target.getLevel(), 
            target.getBlockPos(), target.getBlockState(), target, null) != null;
    }
}
