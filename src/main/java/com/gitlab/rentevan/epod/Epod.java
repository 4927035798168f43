/*
 * Common entry point run by each platform loader: registers every entry, sets up the network
 * payloads, extends built-in loot tables through EpodLoot and prepares the network each time a
 * server starts.
 */
package com.gitlab.rentevan.epod;

import com.gitlab.rentevan.epod.network.EpodNetwork;
import com.gitlab.rentevan.epod.utils.EpodLoot;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.LootEvent;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Epod {
	public static final String MOD_ID = "epod";
	public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);
	public static final EpodNetwork NETWORK = new EpodNetwork();

	public static void init() {
		EpodRegistries.init();
		// On a client the S2C receiver registers the payload type.
		if (Platform.getEnvironment() == Env.SERVER) {
			NETWORK.initS2CPayloads();
		}
		// Client-to-server payloads are set up in every environment, unlike the server-to-client
		// ones above.
		NETWORK.initC2SPayloads();

		// Only built-in tables are extended, so data packs that replace a table keep their own.
		LootEvent.MODIFY_LOOT_TABLE.register((key, context, builtin) -> {
			// Null for loot tables the mod leaves alone.
			var handler = EpodLoot.HANDLERS.get(key);

			if (builtin && handler != null) {
				handler.apply(key, context);
			}
		});
		// Network server setup runs at each server start rather than here at load.
		LifecycleEvent.SERVER_STARTING.register(NETWORK::initServer);
	}

	private Epod() {
	}
}
