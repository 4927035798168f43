/*
 * Tests firing the Dislocator gun on a server level. It covers charge and release, the beam entity
 * and its flight, automatic fire, an empty gun, the dislocate and damage hit effects, misses, and
 * the client handling of a shot payload with the beam renderer. Shots are counted through played
 * shot sounds and beams are found through Host helpers. The shooter always stands at (0.5, 0, 0.5)
 * facing +z.
 */
package com.gitlab.rentevan.epod;

import static com.gitlab.rentevan.epod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.network.payload.s2c.GunShotPayload;
import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Template;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Tier;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;

import net.minecraft.Util;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class GunTest {
	/**
	 * Compares by distance with a 1e-6 tolerance and prints the actual vector on failure.
	 */
	private static void assertNear(Vec3 expected, Vec3 actual) {
		assertEquals(0, expected.distanceTo(actual), 1e-6, actual.toString());
	}

	@Test
	void semiAutomaticGunFiresOnceWhenReleasedChargedAndTheBeamFliesToTheWall() throws InterruptedException {
		var level = level();
		wall(level, 8, 8);
		var gun = gun();
		var player = player(level, gun);
		var watcher = player(level, gun());
		watcher.setPos(5.5, 0, 0.5);

		// 19 ticks is one short of the 20-tick charge, so releasing then fires nothing.
		fire(level, player, 19);
		assertEquals(0, shots(level));
		// Taken before the shot so the beam's origin can be checked against the same estimate.
		var origin = DislocatorGun.estimateProjectileOrigin(player, HAND);
		fire(level, player, 20);
		assertEquals(1, shots(level));
		var beam = beam(level);
		// Where the eye-height ray meets the front face of the wall at z 8.
		assertNear(new Vec3(0.5, 1.62, 8), beam.getTarget());
		assertEquals(origin, beam.getOrigin());
		// One shot costs 640 of the full 25600.
		assertEquals(25600 - 640, DislocatorGun.getEnergy(gun));
		// Recoil turns the pitch up to -10.
		assertEquals(-10f, player.getXRot());
		// A gun without a hit effect leaves the wall block in place.
		assertTrue(level.getBlockState(new BlockPos(0, 1, 8)).is(Blocks.STONE));
		// The payload goes to the shooter and to a second player at x 5.5.
		for (var receiver : new Object[] {player, watcher}) {
			assertTrue(NetworkManager.DELIVERED.stream().anyMatch(d -> d.player() == receiver
					&& d.payload() instanceof GunShotPayload p && p.projectile() == beam.getId()));
		}

		// The beam moves by wall-clock time, so each tick sleeps 1 ms; 1000 iterations bound the
		// wait.
		for (var i = 0; i < 1000 && !beam.isRemoved(); i++) {
			Thread.sleep(1);
			level.tick();
		}
		assertTrue(beam.isRemoved());
	}

	@Test
	void automaticGunFiresAtItsFirerateCountedThroughTheScopeState() {
		var level = level();
		var player = player(level, gun(Template.FIRERATE.create(Tier.V)));
		player.getItemInHand(HAND).use(level, player, HAND);

		// Charge 20 + 15 ticks, then 300 shots a minute: one every 4 ticks.
		tick(level, 35);
		assertEquals(0, shots(level));
		// The 36th tick, right after the charge, fires the first shot.
		tick(level, 1);
		assertEquals(1, shots(level));
		// 12 more ticks at one shot every 4 ticks add three shots.
		tick(level, 12);
		assertEquals(4, shots(level));
	}

	@Test
	void emptyGunEndsTheUseWithAClickAndACooldown() {
		var level = level();
		var gun = gun();
		DislocatorGun.setEnergy(gun, 0);
		var player = player(level, gun);

		// An empty gun clicks on release. The next use is refused at once, and after 40 ticks it
		// is accepted again, still without a shot.
		fire(level, player, 1);
		assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.COMPARATOR_CLICK));
		gun.use(level, player, HAND);
		assertFalse(player.isUsingItem());
		tick(level, 40);
		gun.use(level, player, HAND);
		assertTrue(player.isUsingItem());
		assertEquals(0, shots(level));
	}

	@Test
	void dislocationTunnelsThreeByThreeOneStepPerTickAndStopsAtUnbreakableBlocks() {
		var level = level();
		wall(level, 8, 20);
		level.setBlockAndUpdate(new BlockPos(0, 1, 11), Blocks.BEDROCK.defaultBlockState());
		// Strength 0.5: width 1 and 7 more blocks in depth.
		fire(level, player(level, gun(Template.RANGE.create(Tier.I, BeamHitEffect.DISLOCATE))), 0);

		var voidBlock = EpodRegistries.Blocks.VOID_BLOCK.get();
		// The hit block first becomes a void block, then turns to air on the next tick while the
		// next block along turns void.
		assertTrue(level.getBlockState(new BlockPos(0, 1, 8)).is(voidBlock));
		level.tick();
		assertTrue(level.getBlockState(new BlockPos(0, 1, 8)).isAir());
		assertTrue(level.getBlockState(new BlockPos(0, 1, 9)).is(voidBlock));
		tick(level, 10);
		// Corners and inner points of the 3-wide, 3-high tunnel from z 8 to 15.
		for (var pos : new BlockPos[] {new BlockPos(-1, 0, 8), new BlockPos(1, 2, 15), new BlockPos(0, 1, 10), new BlockPos(1, 1, 12)}) {
			assertTrue(level.getBlockState(pos).isAir(), pos.toString());
		}
		// Bedrock survives and the line right behind it (0, 1, 12) stays stone, while the
		// neighbouring line (1, 1, 12) is still carved. The other stone checks lie just past the
		// depth, width and height.
		assertTrue(level.getBlockState(new BlockPos(0, 1, 11)).is(Blocks.BEDROCK));
		for (var pos : new BlockPos[] {new BlockPos(0, 1, 12), new BlockPos(1, 1, 16), new BlockPos(2, 1, 9), new BlockPos(0, 3, 9)}) {
			assertTrue(level.getBlockState(pos).is(Blocks.STONE), pos.toString());
		}
	}

	@Test
	void damageHurtsTheNearestLivingEntityInFrontOfTheBlockOnly() {
		var level = level();
		wall(level, 8, 8);
		var zombies = new ArrayList<LivingEntity>();
		for (var z : new double[] {4.5, 6.5, 10.5}) {
			var zombie = EntityType.ZOMBIE.create(level);
			zombie.setPos(0.5, 0, z);
			level.addFreshEntity(zombie);
			zombies.add(zombie);
		}
		// A beam entity placed in the line of fire must not count as a hit target.
		var inFlight = EpodRegistries.Entities.BEAM_PROJECTILE.get().create(level);
		inFlight.setPos(0.4, 1.45, 3);
		level.addFreshEntity(inFlight);
		var gun = gun(Template.STRENGTH.create(Tier.I, BeamHitEffect.DAMAGE));

		fire(level, player(level, gun), 0);
		inFlight.discard();
		// Health 20 minus 20 times the module strength.
		assertEquals(20 - 20 * DislocatorGun.getProps(gun).projectile().strength(), zombies.get(0).getHealth(), 1e-4);
		assertTrue(zombies.get(0).getLastDamageSource().is(EpodRegistries.DamageTypes.BEAM_BASIC));
		// The second zombie, and the third behind the wall, are untouched.
		assertEquals(20, zombies.get(1).getHealth());
		assertEquals(20, zombies.get(2).getHealth());
		// The beam aims at the hit entity's position.
		assertEquals(zombies.get(0).position(), beam(level).getTarget());
		assertEquals(0xBBFF0000, beam(level).getBeamProperties().color().argb());
	}

	@Test
	void aMissAimsTheBeamAtTheEndOfTheRange() {
		var level = level();
		fire(level, player(level, gun(Template.RANGE.create(Tier.I, BeamHitEffect.DISLOCATE))), 0);
		// Range 30 + 38 from the module.
		assertNear(new Vec3(0.5, 1.62, 68.5), beam(level).getTarget());
	}

	@Test
	@SuppressWarnings("unchecked")
	void clientReceiverStartsTheBeamAndTheRendererDrawsItWhileInFlight() {
		var level = level();
		var player = player(level, gun(Template.RANGE.create(Tier.I, BeamHitEffect.DISLOCATE)));
		var beam = EpodRegistries.Entities.BEAM_PROJECTILE.get().create(level);
		level.addFreshEntity(beam);
		var renderer = (EntityRenderer<BeamProjectile>) EntityRenderers
				.createEntityRenderers(new EntityRendererProvider.Context()).get(EpodRegistries.Entities.BEAM_PROJECTILE.get());
		var colors = new ArrayList<Integer>();
		var consumer = new VertexConsumer() {
			@Override
			public VertexConsumer addVertex(float x, float y, float z) {
				return this;
			}

			@Override
			public VertexConsumer setColor(int argb) {
				colors.add(argb);
				return this;
			}
		};
		// Each render records the colour of every vertex into colors.
		Runnable render = () -> renderer.render(beam, 0, 0, new PoseStack(), type -> consumer, 0);

		render.run();
		// An unshot beam draws nothing.
		assertEquals(0, colors.size());
		// The payload sets the origin, the target and the shot time on the existing beam.
		Epod.NETWORK.sendToPlayer(player, new GunShotPayload(player.getId(), beam.getId(), HAND, new Vec3(0.5, 1.62, 60.5)));
		assertEquals(DislocatorGun.estimateProjectileOrigin(player, HAND), beam.getOrigin());
		assertEquals(new Vec3(0.5, 1.62, 60.5), beam.getTarget());
		render.run();
		// A beam in flight draws 24 vertices, all in the beam colour.
		assertEquals(24, colors.size());
		assertTrue(colors.stream().allMatch(c -> c == 0xBBCC00FF));
		// With the shot 10 s in the past the beam is beyond its target, so nothing more is drawn.
		beam.setBeamTimeOfShot(Util.getNanos() - 10_000_000_000L);
		render.run();
		assertEquals(24, colors.size());
	}
}
