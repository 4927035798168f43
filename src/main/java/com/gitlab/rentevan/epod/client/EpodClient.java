/*
 * Client-side setup and handlers: registers the beam renderer, a receiver for GunShotPayload and a
 * per-tick hook. The tick hook winds gunUseTicks back to 0 once the local player stops using a
 * gun. The receiver fills a beam entity already known to the client with its origin, target,
 * properties and start time.
 */
package com.gitlab.rentevan.epod.client;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.client.renderer.BeamProjectileRenderer;
import com.gitlab.rentevan.epod.network.payload.s2c.GunShotPayload;
import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;

public final class EpodClient {
	/** The local player's gun use ticks, for DislocatorGun.getBarColor. */
	public static int gunUseTicks;
	/**
	 * Amount removed per tick while winding down; 0 means it must be worked out again from the
	 * current gunUseTicks.
	 */
	private static int gunUseTicksStep;

	public static void init() {
		EntityRendererRegistry.register(EpodRegistries.Entities.BEAM_PROJECTILE, BeamProjectileRenderer::new);
		NetworkManager.registerReceiver(NetworkManager.Side.S2C, GunShotPayload.TYPE, GunShotPayload.CODEC, EpodClient::onGunShot);
		ClientTickEvent.CLIENT_POST.register(EpodClient::onClientTick);
	}

	/** After a use, lowers gunUseTicks to 0 in BAR_COLOR_RECHARGE_TICKS. */
	static void onClientTick(Minecraft minecraft) {
		if (minecraft.player != null && minecraft.player.getUseItem().getItem() instanceof DislocatorGun) {
			// Cleared during use so the next wind-down step is computed from the new total.
			gunUseTicksStep = 0;
		} else if (gunUseTicks > 0) {
			if (gunUseTicksStep == 0) {
				// Computed once per wind-down, so the decrease is linear. At 50 ticks and
				// BAR_COLOR_RECHARGE_TICKS of 20, the step is ceilDiv(50, 20) = 3 and the value
				// reaches 0 after 17 ticks.
				gunUseTicksStep = Math.ceilDiv(gunUseTicks, DislocatorGun.BAR_COLOR_RECHARGE_TICKS);
			}
			gunUseTicks = Math.max(0, gunUseTicks - gunUseTicksStep);
		}
	}

	/** Starts the beam from the shooter's muzzle with the properties of the gun in that hand. */
	static void onGunShot(GunShotPayload payload, NetworkManager.PacketContext context) {
		// The work is queued so the entity lookups run on the client game thread.
		context.queue(() -> {
			var level = context.getPlayer().level();

			// Both ids must already name entities in the client level; otherwise the shot is
			// ignored.
			if (level.getEntity(payload.projectile()) instanceof BeamProjectile beam
					&& level.getEntity(payload.source()) instanceof LivingEntity shooter) {
				// The origin is computed here from the shooter and hand, not taken from the
				// payload.
				beam.setOrigin(DislocatorGun.estimateProjectileOrigin(shooter, payload.useHand()));
				beam.setTarget(payload.target());
				beam.setBeamProperties(DislocatorGun.getProps(shooter.getItemInHand(payload.useHand())).projectile());
				// The start time is this client's clock, in nanoseconds, at receipt.
				beam.setBeamTimeOfShot(Util.getNanos());
			}
		});
	}

	private EpodClient() {
	}
}
