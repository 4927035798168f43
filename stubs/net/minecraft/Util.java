// Stand-in for Minecraft's Util: the clock.
package net.minecraft;
public final class Util {
	public static long getNanos() { return System.nanoTime(); }
}
