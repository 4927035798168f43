/*
 * Draws text progress bars from '#' and '-' characters.
 */
package com.gitlab.rentevan.epod.utils;

public final class ProgressBar {
	private static final String FILLED = "#";
	private static final String EMPTY = "-";

	/**
	 * filled is kept within 0..total, e.g. 2 of 4 gives "##--"
	 */
	public static String create(int filled, int total) {
		// total must not be negative, as Math.clamp throws when its upper bound is below 0.
		var n = Math.clamp(filled, 0, total);
		return FILLED.repeat(n) + EMPTY.repeat(total - n);
	}

	/**
	 * the fraction's magnitude is kept within 0..1 and rounded to whole characters, e.g. 5 at 0.5
	 * gives "###--"; a negative fraction leads with "-", e.g. 5 at -0.5 gives "-###--"
	 */
	public static String create(int chars, double fraction) {
		// Example: 4 chars at 0.6 rounds 2.4 to 2 and gives "##--".
		return (fraction < 0 ? "-" : "") + create((int) Math.round(Math.min(Math.abs(fraction), 1d) * chars), chars);
	}

	private ProgressBar() {
	}
}
