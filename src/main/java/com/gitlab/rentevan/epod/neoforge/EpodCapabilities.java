/*
 * Registers NeoForge energy capabilities when the mod bus fires its capability event, so the
 * dislocator gun item and the charging rack block entity each get a storage built by
 * EnergyStorageUtil.
 */
package com.gitlab.rentevan.epod.neoforge;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.neoforge.energy.EnergyStorageUtil;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class EpodCapabilities {
    
    @SubscribeEvent
    static void register(RegisterCapabilitiesEvent event) {
        // Gun stacks get a receive-only storage, so they can be charged through the capability but
        // not drained.
        event.registerItem(Capabilities.EnergyStorage.ITEM, EnergyStorageUtil::createItemStorage, EpodRegistries.Items.DISLOCATOR_GUN.get());

		// The direction decides whether extraction is allowed.
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, EpodRegistries.BlockEntityTypes.CHARGING_RACK_ENTITY.get(),
			EnergyStorageUtil::createBlockChargerStorage);
    }
}
