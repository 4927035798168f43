/*
 * Splits a number of points randomly among shares.
 */
package com.gitlab.rentevan.epod.utils;

import java.util.Random;

public final class PointUtils {
	private static final Random RNG = new Random();

	/**
	 * hands out the points one at a time to random shares, so the shares always add up to points
	 */
	public static int[] distribute(int count, int points) {
		// count must be positive when points is above 0, since Random.nextInt rejects a bound of
		// 0; zero points gives all-zero shares.
		var shares = new int[count];

		for (var i = 0; i < points; i++) {
			shares[RNG.nextInt(count)]++;
		}

		return shares;
	}

	private PointUtils() {
	}
}
