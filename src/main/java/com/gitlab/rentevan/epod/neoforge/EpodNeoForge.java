/*
 * Entry point for the NeoForge side of the mod. Its constructor registers the server config spec
 * and listens for config loading. It then installs the capability-backed energy accessors and runs
 * the shared initialization.
 */
package com.gitlab.rentevan.epod.neoforge;

import com.gitlab.rentevan.epod.Epod;
import com.gitlab.rentevan.epod.config.EpodServerConfig;
import com.gitlab.rentevan.epod.energy.EpodEnergy;
import com.gitlab.rentevan.epod.neoforge.energy.BlockEnergyAccess;
import com.gitlab.rentevan.epod.neoforge.energy.ItemEnergyAccess;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

@Mod("epod")
public final class EpodNeoForge {

	public EpodNeoForge(ModContainer container) {
		container.registerConfig(ModConfig.Type.SERVER, EpodServerConfig.INSTANCE.getSpec());
		container.getEventBus().addListener(EpodNeoForge::onConfigLoading);
		// The item and block accessors are installed before Epod.init runs.
		EpodEnergy.init(new ItemEnergyAccess(), new BlockEnergyAccess());
		Epod.init();
	}

	static void onConfigLoading(final ModConfigEvent.Loading event) {
	}
}
