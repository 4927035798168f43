/*
 * Stored and encoded as a single int; the codec maps it to and from Codec.INT.
 */
package com.gitlab.rentevan.epod.data.simple;

import com.mojang.serialization.Codec;

/**
 * A colour packed as 0xAARRGGBB.
 */
public record ColorARGB(int argb) {
	public static final Codec<ColorARGB> CODEC = Codec.INT.xmap(ColorARGB::new, ColorARGB::argb);
}
