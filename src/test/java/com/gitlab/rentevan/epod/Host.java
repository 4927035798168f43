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
public final class Host {
    public static final MinecraftServer SERVER;

    static {
        try {
            var dir = Files.createTempDirectory("epod");
            Files.createDirectories(dir.resolve("serverconfig"));
            Files.writeString(dir.resolve("serverconfig/epod-server.toml"), "[Energy]\ncharging_rack_charge_rate = 100\n");
            ModLoader.load(Dist.CLIENT);
            SERVER = ModLoader.startServer(dir);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ServerLevel level() {
        return new ServerLevel(SERVER);
    }

    /** A charged gun with the given modules. */
    public static ItemStack gun(GunProperties... mods) {
        var gun = EpodRegistries.Items.DISLOCATOR_GUN.get().getDefaultInstance();
        gun.set(DislocatorGun.GUN_MODS, List.of(mods));
        DislocatorGun.setEnergy(gun, DislocatorGun.getProps(gun).energyCapacity());
        return gun;
    }

    /** A player at (0.5, 0, 0.5) facing south (+z), eyes at y 1.62, holding the stack. */
    public static ServerPlayer player(ServerLevel level, ItemStack held) {
        var player = new ServerPlayer(level);
        player.setPos(0.5, 0, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        return player;
    }

    public static void fill(Level level, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (var x = x0; x <= x1; x++) {
            for (var y = y0; y <= y1; y++) {
                for (var z = z0; z <= z1; z++) {
                    level.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState());
                }
            }
        }
    }

    public static void tick(Level level, int ticks) {
        for (var i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** Uses the gun in the main hand for the given ticks, then releases it. */
    public static void fire(ServerLevel level, ServerPlayer player, int ticks) {
        player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
        tick(level, ticks);
        player.releaseUsingItem();
    }

    public static List<BeamProjectile> beams(Level level) {
        return level.getEntities(null, new AABB(-99, -99, -99, 99, 99, 99), e -> e instanceof BeamProjectile)
                .stream().map(e -> (BeamProjectile) e).toList();
    }

    public static long shots(Level level) {
        return level.playedSounds.stream().filter(s -> s.sound() == EpodRegistries.Sounds.DISLOCATOR_GUN_SHOT.get()).count();
    }

    private Host() {
    }
}
