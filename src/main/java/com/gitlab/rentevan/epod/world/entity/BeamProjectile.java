/*
 * Moves a beam entity along the straight line from origin to target. The position is recomputed
 * each tick from the real time elapsed since the shot, not built up from per-tick steps, so the
 * flight length depends on wall-clock time rather than on how many ticks ran. Until a non-negative
 * shot time is set, tick leaves the beam where it is. Once the traveled distance reaches the
 * origin-to-target distance, the beam discards itself. Properties, origin, target and shot time
 * are all set from outside.
 */
package com.gitlab.rentevan.epod.world.entity;

import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A fired beam: flies from origin to target at its speed, counted from the time of shot, and
 * removes itself at the target.
 */
public class BeamProjectile extends Entity {
	private ProjectileProperties beamProperties = ProjectileProperties.DEFAULT;
	private Vec3 origin = Vec3.ZERO;
	private Vec3 target = Vec3.ZERO;
	/**
	 * System nanos of the shot; negative until the beam is shot.
	 */
	private long beamTimeOfShot = -1;

	public BeamProjectile(EntityType<? extends BeamProjectile> type, Level level) {
		super(type, level);
	}

	public ProjectileProperties getBeamProperties() {
		return beamProperties;
	}

	public void setBeamProperties(ProjectileProperties beamProperties) {
		this.beamProperties = beamProperties;
	}

	public Vec3 getOrigin() {
		return origin;
	}

	public void setOrigin(Vec3 origin) {
		this.origin = origin;
	}

	public Vec3 getTarget() {
		return target;
	}

	public void setTarget(Vec3 target) {
		this.target = target;
	}

	public long getBeamTimeOfShot() {
		return beamTimeOfShot;
	}

	public void setBeamTimeOfShot(long beamTimeOfShot) {
		this.beamTimeOfShot = beamTimeOfShot;
	}

	/** Speed is in blocks per second. */
	public double getTraveledDistance() {
		// Elapsed nanos are turned into seconds and multiplied by the speed. For example, speed 40
		// and 0.25 s elapsed give 10 blocks.
		return beamProperties.speed() * (Util.getNanos() - beamTimeOfShot) / 1_000_000_000d;
	}

	public double getMaxDistance() {
		return origin.distanceTo(target);
	}

	public Vec3 getBeamDirection() {
		return target.subtract(origin).normalize();
	}

	@Override
	public void tick() {
		super.tick();

		if (beamTimeOfShot >= 0) {
			var traveledDistance = getTraveledDistance();

			// Uses >= so a beam whose target equals its origin is discarded on its first tick
			// after the shot, before any direction is needed.
			if (traveledDistance >= getMaxDistance()) {
				discard();
			} else {
				// Measured from origin each time, so missed or slow ticks never shift the path.
				setPos(origin.add(getBeamDirection().scale(traveledDistance)));
			}
		}
	}

	// Nothing to sync or save: the shot sets the beam up.
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}
}
