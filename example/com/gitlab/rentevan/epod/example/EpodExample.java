/*
 * Runs the mod end to end in one process. It loads the mod, starts a server, places a stone block
 * 8 blocks along z from the spawn point, and gives a player the charged gun from the mod's
 * creative tab. The player then holds use until the charge completes and releases, the server
 * ticks until the beam is removed, and the program prints what happened. Each printf reports one
 * stage, so the output follows the order of the steps.
 */
package com.gitlab.rentevan.epod.example;

import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;

import dev.architectury.networking.NetworkManager;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * The host's part: load the mod, start a server, let a player charge and fire a gun at a wall.
 */
public final class EpodExample {
	public static void main(String[] args) throws InterruptedException {
		ModLoader.load(Dist.CLIENT);
		var server = ModLoader.startServer(Path.of("run"));
		var level = server.overworld();
		level.setBlockAndUpdate(new BlockPos(0, 1, 8), Blocks.STONE.defaultBlockState());
		var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("epod", "epod"));
		// getDisplayItems is filled by buildContents, so this must run first. EpodRegistries adds
		// the charged gun before anything else, which is why index 0 is the gun.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
		// copy() gives the player its own stack, so the shot's energy use leaves the tab's display
		// stack unchanged.
		var gun = tab.getDisplayItems().get(0).copy();
		var player = new ServerPlayer(level);
		player.setPos(0.5, 0, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, gun);
		server.getPlayerList().placeNewPlayer(player);
		System.out.printf("player at %s facing a wall holds %s with %d energy%n", player.position(), gun, DislocatorGun.getEnergy(gun));

		gun.use(level, player, InteractionHand.MAIN_HAND);
		// The loop ends when the use counter reaches chargeDuration, the same count printed below
		// as the ticks before release.
		while (player.getTicksUsingItem() < DislocatorGun.getProps(gun).chargeDuration()) {
			server.tickServer();
		}
		player.releaseUsingItem();
		// The box reaches 9 blocks each way from the world origin, enough to hold the player at
		// 0.5, 0, 0.5 and the wall at z 8.
		var beam = (BeamProjectile) level.getEntities(null, new AABB(-9, -9, -9, 9, 9, 9), e -> e instanceof BeamProjectile).get(0);
		System.out.printf("released after %d ticks: shot fired, sounds %s%n", DislocatorGun.getProps(gun).chargeDuration(),
				level.playedSounds.stream().map(s -> s.sound().getLocation().toString()).toList());
		// The 200-tick cap ends the wait even if the beam is never removed; the final printf then
		// shows gone: false.
		for (var ticks = 0; !beam.isRemoved() && ticks < 200; ticks++) {
			Thread.sleep(5);
			server.tickServer();
		}
		System.out.printf("beam from %s hit %s, gone: %s%n", beam.getOrigin(), beam.getTarget(), beam.isRemoved());
		NetworkManager.DELIVERED.forEach(d -> System.out.printf("player %d received %s%n", d.player().getId(), d.payload()));
		System.out.printf("energy left: %d of %d%n", DislocatorGun.getEnergy(gun), DislocatorGun.getProps(gun).energyCapacity());
	}
}
