/*
 * Factory methods handed to capability registration. They wrap the mod's storages in
 * EnergyStorageImpl with fixed extract and receive flags.
 */
package com.gitlab.rentevan.epod.neoforge.energy;

import com.gitlab.rentevan.epod.energy.ItemEnergyStorage;
import com.gitlab.rentevan.epod.world.block.entity.EnergyBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class EnergyStorageUtil {

    public static IEnergyStorage createItemStorage(ItemStack target, Void ctx) {
        return new EnergyStorageImpl(new ItemEnergyStorage(target), false, true);
    }

    public static IEnergyStorage createBlockChargerStorage(EnergyBlockEntity target, Direction direction) {
        // Receiving is allowed from any side, but extraction only through a null-side query.
        return new EnergyStorageImpl(target.getEnergyStorage(), direction == null, true);
    }
}
