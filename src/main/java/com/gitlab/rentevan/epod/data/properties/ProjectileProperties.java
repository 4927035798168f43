/*
 * Immutable beam settings with a codec and combined(), which folds a list of entries, such as
 * modifiers, into one beam.
 */
package com.gitlab.rentevan.epod.data.properties;

import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.data.simple.ColorARGB;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

/**
 * beam properties: speed in blocks per second, strength from 0 to 1
 */
public record ProjectileProperties(ColorARGB color, double speed, double strength, BeamHitEffect hitEffect) {
	public static final ColorARGB DEFAULT_COLOR = new ColorARGB(0xBBFFFFFF);
	public static final BeamHitEffect DEFAULT_HIT_EFFECT = BeamHitEffect.EMPTY;
	public static final ProjectileProperties DEFAULT = new ProjectileProperties(DEFAULT_COLOR, 200d, 0.5d, DEFAULT_HIT_EFFECT);
	/** Adds nothing when summed in combined(). */
	public static final ProjectileProperties EMPTY = new ProjectileProperties(DEFAULT_COLOR, 0d, 0d, BeamHitEffect.EMPTY);

	/**
	 * Missing speed and strength decode as 0, not as in DEFAULT, so a partial entry adds nothing
	 * to the fields it omits when summed.
	 */
	public static final Codec<ProjectileProperties> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		ColorARGB.CODEC.optionalFieldOf("color", DEFAULT_COLOR).forGetter(ProjectileProperties::color),
		Codec.DOUBLE.optionalFieldOf("speed", 0d).forGetter(ProjectileProperties::speed),
		Codec.DOUBLE.optionalFieldOf("strength", 0d).forGetter(ProjectileProperties::strength),
		BeamHitEffect.CODEC.optionalFieldOf("hitEffect", BeamHitEffect.EMPTY).forGetter(ProjectileProperties::hitEffect)
	).apply(instance, ProjectileProperties::new));

	/**
	 * Sums speeds and strengths (the strength clamped to 0..1); the last effect that isn't EMPTY
	 * wins and mutates the first entry's colour.
	 */
	public static ProjectileProperties combined(List<ProjectileProperties> properties) {
		var speed = 0d;
		var strength = 0d;
		var hitEffect = BeamHitEffect.EMPTY;

		for (var props : properties) {
			speed += props.speed();
			strength += props.strength();

			// Compared by identity with EMPTY, so only that exact instance counts as no effect.
			if (props.hitEffect() != BeamHitEffect.EMPTY) {
				hitEffect = props.hitEffect();
			}
		}

		// An empty list yields 0 speed, 0 strength and DEFAULT_COLOR passed through EMPTY's
		// mutateColor.
		var color = properties.isEmpty() ? DEFAULT_COLOR : properties.get(0).color();
		// Example: speeds 200 and 50 with strengths 0.5 and 0.7 give speed 250 and strength 1.2,
		// clamped to 1.
		return new ProjectileProperties(hitEffect.mutateColor(color), speed, Math.clamp(strength, 0d, 1d), hitEffect);
	}
}
