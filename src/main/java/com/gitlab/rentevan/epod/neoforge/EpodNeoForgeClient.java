/*
 * NeoForge client-only entry point for the epod mod; constructing it runs EpodClient.init.
 */
package com.gitlab.rentevan.epod.neoforge;

import com.gitlab.rentevan.epod.client.EpodClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(value = "epod", dist = Dist.CLIENT)
public final class EpodNeoForgeClient {

	public EpodNeoForgeClient(ModContainer container) {
		EpodClient.init();
	}
}
