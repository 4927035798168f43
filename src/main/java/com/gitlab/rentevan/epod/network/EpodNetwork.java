/*
 * Sends mod payloads through Architectury's NetworkManager, with helpers that target one player,
 * every online player, players near a source, or the server. Only the gun shot payload is
 * registered as server-to-client.
 */
package com.gitlab.rentevan.epod.network;

import com.gitlab.rentevan.epod.network.payload.s2c.GunShotPayload;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class EpodNetwork {
	public static final double NEARBY_PLAYERS_RADIUS = 128.0d;

	/**
	 * Set by initServer. sendToAllPlayers reads the player list from it, so initServer must run
	 * first.
	 */
	private MinecraftServer server;

	public void initServer(MinecraftServer server) {
		this.server = server;
	}

	public void initS2CPayloads() {
		NetworkManager.registerS2CPayloadType(GunShotPayload.TYPE, GunShotPayload.CODEC);
	}

	public void initC2SPayloads() {
	}

	public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		NetworkManager.sendToPlayer(player, payload);
	}

	public void sendToAllPlayers(CustomPacketPayload payload) {
		NetworkManager.sendToPlayers(server.getPlayerList().getPlayers(), payload);
	}

	public void sendToNearbyPlayers(ServerPlayer source, CustomPacketPayload payload) {
		ArrayList<ServerPlayer> players = new ArrayList<>();

		// The search box is the source's box grown by 128 blocks on every axis, which makes it a
		// cube. A player offset 100 blocks on both horizontal axes is therefore still included.
		source.level().getNearbyPlayers(TargetingConditions.forNonCombat(), source,
				source.getBoundingBox().inflate(NEARBY_PLAYERS_RADIUS)).stream().forEach((p) -> {
					players.add((ServerPlayer) p);
				});

		players.add(source);
		NetworkManager.sendToPlayers(players, payload);
	}

	public void sendToServer(CustomPacketPayload payload) {
		NetworkManager.sendToServer(payload);
	}
}
