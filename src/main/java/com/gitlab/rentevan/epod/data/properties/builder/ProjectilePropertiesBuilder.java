/*
 * Builds ProjectileProperties in which only strength and hit effect can be set.
 */
package com.gitlab.rentevan.epod.data.properties.builder;

import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;

/**
 * Builds projectile modifiers: what isn't set stays as in ProjectileProperties.EMPTY.
 */
public class ProjectilePropertiesBuilder {
	private double strength = ProjectileProperties.EMPTY.strength();
	private BeamHitEffect hitEffect = ProjectileProperties.EMPTY.hitEffect();

	public static ProjectilePropertiesBuilder create() {
		return new ProjectilePropertiesBuilder();
	}

	public ProjectilePropertiesBuilder setStrength(double strength) {
		this.strength = strength;
		return this;
	}

	public ProjectilePropertiesBuilder setHitEffect(BeamHitEffect hitEffect) {
		this.hitEffect = hitEffect;
		return this;
	}

	public ProjectileProperties build() {
		// Colour and speed always come from EMPTY, so in combined() a built entry adds no speed
		// and supplies a colour only if it is first in the list.
		return new ProjectileProperties(ProjectileProperties.EMPTY.color(), ProjectileProperties.EMPTY.speed(), strength, hitEffect);
	}
}
