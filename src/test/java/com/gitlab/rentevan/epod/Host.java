/*
 * Shared fixtures for all tests. The static block writes a server config into a temporary
 * directory, loads the mod for the client dist and starts a single server that every test class
 * uses. The static helpers build fresh levels, charged guns, players and stone walls, and drive
 * ticks and shots.
 */
package com.gitlab.rentevan.epod;

import com.gitlab.rentevan.epod.data.properties.GunProperties;
import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once as the host does, with charging_rack_charge_rate = 100 from a TOML file.
 */
final class Host {
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;
	static final MinecraftServer SERVER;

	static {
		try {
			var dir = Files.createDirectories(Files.createTempDirectory("epod").resolve("serverconfig"));
			// Only the rack rate is set; every other value keeps its default, such as 80 ticks for
			// sag_ticks_to_generate.
			Files.writeString(dir.resolve("epod-server.toml"), "[Energy]\ncharging_rack_charge_rate = 100\n");
			ModLoader.load(Dist.CLIENT);
			// The server root is the parent directory, which holds serverconfig.
			SERVER = ModLoader.startServer(dir.getParent());
		} catch (java.io.IOException e) {
			// A failed write fails class initialisation, so no test runs on a half-built host.
			throw new IllegalStateException(e);
		}
	}

	static ServerLevel level() {
		return new ServerLevel(SERVER);
	}

	/** A charged gun with the given modules. */
	static ItemStack gun(GunProperties... mods) {
		var gun = EpodRegistries.Items.DISLOCATOR_GUN.get().getDefaultInstance();
		// Replaces any modules on the default stack; with no arguments the gun has none.
		gun.set(DislocatorGun.GUN_MODS, List.of(mods));
		// The props are read after the modules are set, so the capacity includes module bonuses.
		DislocatorGun.setEnergy(gun, DislocatorGun.getProps(gun).energyCapacity());
		return gun;
	}

	/** A player at (0.5, 0, 0.5) facing south (+z), eyes at y 1.62. */
	static ServerPlayer player(ServerLevel level, ItemStack held) {
		var player = new ServerPlayer(level);
		player.setPos(0.5, 0, 0.5);
		player.setItemInHand(HAND, held);
		level.addFreshEntity(player);
		return player;
	}

	/** Stone from x -3 to 3 and y -2 to 4, z0 to z1. */
	static void wall(Level level, int z0, int z1) {
		for (var x = -3; x <= 3; x++) {
			for (var y = -2; y <= 4; y++) {
				for (var z = z0; z <= z1; z++) {
					level.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
				}
			}
		}
	}

	static void tick(Level level, int ticks) {
		for (var i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	/** Uses the held gun for the given ticks (its charge duration when 0), then releases it. */
	static void fire(ServerLevel level, ServerPlayer player, int ticks) {
		var gun = player.getItemInHand(HAND);
		gun.use(level, player, HAND);
		// A count of 0 means exactly one charge duration of the gun.
		tick(level, ticks > 0 ? ticks : DislocatorGun.getProps(gun).chargeDuration());
		player.releaseUsingItem();
	}

	static BeamProjectile beam(Level level) {
		// Returns the first beam within 99 blocks and fails if there is none.
		return (BeamProjectile) level.getEntities(null, new AABB(-99, -99, -99, 99, 99, 99), e -> e instanceof BeamProjectile).get(0);
	}

	static long shots(Level level) {
		// Counts shot sounds played since the level was made, which is how tests count shots.
		return level.playedSounds.stream().filter(s -> s.sound() == EpodRegistries.Sounds.DISLOCATOR_GUN_SHOT.get()).count();
	}
}
