/*
 * Mutable, chainable builder for GunProperties: each setter overwrites one field and returns the
 * builder, and build() makes a record from the current values.
 */
package com.gitlab.rentevan.epod.data.properties.builder;

import com.gitlab.rentevan.epod.data.properties.GunProperties;
import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;

/**
 * Builds module modifiers: what isn't set stays as in GunProperties.EMPTY.
 */
public class GunPropertiesBuilder {
	/**
	 * Every field starts at GunProperties.EMPTY's value, so a builder with nothing set builds a
	 * record with EMPTY's values.
	 */
	private double range = GunProperties.EMPTY.range();
	private double scope = GunProperties.EMPTY.scope();
	private double recoil = GunProperties.EMPTY.recoil();
	private double firerate = GunProperties.EMPTY.firerate();
	private int chargeDuration = GunProperties.EMPTY.chargeDuration();
	private int useDuration = GunProperties.EMPTY.useDuration();
	private int energyCapacity = GunProperties.EMPTY.energyCapacity();
	private int energyPerShot = GunProperties.EMPTY.energyPerShot();
	private ProjectileProperties projectile = GunProperties.EMPTY.projectile();

	/**
	 * A new builder per call; builders keep state, so sharing one carries earlier settings into
	 * later builds.
	 */
	public static GunPropertiesBuilder create() {
		return new GunPropertiesBuilder();
	}

	public GunPropertiesBuilder setRange(double range) {
		this.range = range;
		return this;
	}

	public GunPropertiesBuilder setScope(double scope) {
		this.scope = scope;
		return this;
	}

	public GunPropertiesBuilder setRecoil(double recoil) {
		this.recoil = recoil;
		return this;
	}

	public GunPropertiesBuilder setFirerate(double firerate) {
		this.firerate = firerate;
		return this;
	}

	public GunPropertiesBuilder setChargeDuration(int chargeDuration) {
		this.chargeDuration = chargeDuration;
		return this;
	}

	public GunPropertiesBuilder setUseDuration(int useDuration) {
		this.useDuration = useDuration;
		return this;
	}

	public GunPropertiesBuilder setEnergyCapacity(int energyCapacity) {
		this.energyCapacity = energyCapacity;
		return this;
	}

	public GunPropertiesBuilder setEnergyPerShot(int energyPerShot) {
		this.energyPerShot = energyPerShot;
		return this;
	}

	/**
	 * Replaces the whole projectile; it is not combined with the one already held.
	 */
	public GunPropertiesBuilder setProjectile(ProjectileProperties projectile) {
		this.projectile = projectile;
		return this;
	}

	/**
	 * Can be called again; later setter calls don't change records already built, since the values
	 * are passed to a new record.
	 */
	public GunProperties build() {
		return new GunProperties(range, scope, recoil, firerate, chargeDuration, useDuration, energyCapacity, energyPerShot, projectile);
	}
}
