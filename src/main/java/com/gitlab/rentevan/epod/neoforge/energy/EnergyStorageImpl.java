/*
 * Wraps the mod's EnergyStorageBase as a NeoForge IEnergyStorage, using one signed transfer call
 * for both directions: positive amounts add energy and negative ones remove it. The non-simulated
 * path calls commit, while the simulated path only reads transferred.
 */
package com.gitlab.rentevan.epod.neoforge.energy;

import com.gitlab.rentevan.epod.energy.EnergyStorageBase;

import net.neoforged.neoforge.energy.IEnergyStorage;

public class EnergyStorageImpl implements IEnergyStorage {

    private boolean canExtract;
    private boolean canReceive;
    private final EnergyStorageBase storage;
    
    public EnergyStorageImpl(EnergyStorageBase storage, boolean canExtract, boolean canReceive) {
        this.storage = storage;
        this.canExtract = canExtract;
        this.canReceive = canReceive;
    }

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        if(!canReceive()) {
            return 0;
        }
        // A negative request clamps to 0, so receiving can never remove energy.
        var tr = storage.transfer(Math.max(0, toReceive));
        return !simulate ? tr.commit() : tr.transferred();
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        if(!canExtract()) {
            return 0;
        }
        // A request of 30 becomes transfer(-30), and the negative result is flipped back to a
        // positive count. A negative request clamps to 0.
        var tr = storage.transfer(Math.min(0, -toExtract));
        return !simulate ? -tr.commit() : -tr.transferred();
    }

    @Override
    public int getEnergyStored() {
        return storage.stored();
    }

    @Override
    public int getMaxEnergyStored() {
        return storage.capacity();
    }

    @Override
    public boolean canExtract() {
        return canExtract && storage.stored() > 0;
    }

    @Override
    public boolean canReceive() {
        return canReceive && storage.stored() < storage.capacity();
    }
}
