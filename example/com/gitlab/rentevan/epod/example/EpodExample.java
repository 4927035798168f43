package com.gitlab.rentevan.epod.example;

import com.gitlab.rentevan.epod.network.payload.s2c.GunShotPayload;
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
 * Does the host's part: loads the mod (server and client side), starts a server with one player
 * facing a stone wall, holds use of a charged gun from the mod's creative tab until it is charged,
 * releases it and ticks until the beam is gone.
 */
public final class EpodExample {
    public static void main(String[] args) throws InterruptedException {
        ModLoader.load(Dist.CLIENT);
        var server = ModLoader.startServer(Path.of(args.length > 0 ? args[0] : "run"));
        var level = server.overworld();

        for (var x = -2; x <= 2; x++) {
            for (var y = 0; y <= 3; y++) {
                level.setBlockAndUpdate(new BlockPos(x, y, 8), Blocks.STONE.defaultBlockState());
            }
        }

        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("epod", "epod"));
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        var gun = tab.getDisplayItems().get(0).copy();
        var player = new ServerPlayer(level);
        player.setPos(0.5, 0, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, gun);
        server.getPlayerList().placeNewPlayer(player);
        System.out.printf("player at %s facing south holds %s with %d energy%n", player.position(), gun, DislocatorGun.getEnergy(gun));

        gun.use(level, player, InteractionHand.MAIN_HAND);
        while (player.getTicksUsingItem() < DislocatorGun.getProps(gun).chargeDuration()) {
            server.tickServer();
        }
        System.out.printf("released after %d ticks of use%n", player.getTicksUsingItem());
        player.releaseUsingItem();

        var beams = level.getEntities(null, new AABB(-50, -50, -50, 50, 50, 50), e -> e instanceof BeamProjectile);
        System.out.printf("shot fired: %d beam(s), sounds %s%n", beams.size(),
                level.playedSounds.stream().map(s -> s.sound().getLocation().toString()).toList());
        for (var ticks = 0; beams.stream().anyMatch(b -> !b.isRemoved()) && ticks < 200; ticks++) {
            Thread.sleep(5);
            server.tickServer();
        }
        System.out.printf("beam gone: %s%n", beams.stream().allMatch(b -> b.isRemoved()));
        for (var delivery : NetworkManager.DELIVERED) {
            if (delivery.payload() instanceof GunShotPayload shot) {
                System.out.printf("payload received by player %d: beam %d hit at %s%n",
                        delivery.player().getId(), shot.projectile(), shot.target());
            }
        }
        System.out.printf("energy left: %d of %d%n", DislocatorGun.getEnergy(gun), DislocatorGun.getProps(gun).energyCapacity());
    }

    private EpodExample() {
    }
}
