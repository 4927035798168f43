package com.gitlab.rentevan.epod.client;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.client.renderer.BeamProjectileRenderer;
import com.gitlab.rentevan.epod.network.payload.s2c.GunShotPayload;
import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;

import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;

import net.minecraft.Util;
import net.minecraft.world.entity.LivingEntity;

/**
 * Client entry point: the beam's renderer and the receiver of shots.
 */
public final class EpodClient {
    /**
     * Ticks the local player has been using a gun; DislocatorGun.onUseTick writes it and
     * getBarColor reads it.
     */
    public static int gunUseTicks;

    public static void init() {
        EntityRendererRegistry.register(EpodRegistries.Entities.BEAM_PROJECTILE, BeamProjectileRenderer::new);
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, GunShotPayload.TYPE, GunShotPayload.CODEC, EpodClient::onGunShot);
    }

    /**
     * Starts the beam on the client: from the shooter's muzzle to the target, with the properties
     * of the gun in the shooting hand.
     */
    static void onGunShot(GunShotPayload payload, NetworkManager.PacketContext context) {
        context.queue(() -> {
            var level = context.getPlayer().level();

            if (level.getEntity(payload.projectile()) instanceof BeamProjectile beam
                    && level.getEntity(payload.source()) instanceof LivingEntity shooter) {
                beam.setOrigin(DislocatorGun.estimateProjectileOrigin(shooter, payload.useHand()));
                beam.setTarget(payload.target());
                beam.setBeamProperties(DislocatorGun.getProps(shooter.getItemInHand(payload.useHand())).projectile());
                beam.setBeamTimeOfShot(Util.getNanos());
            }
        });
    }

    private EpodClient() {
    }
}
