// Stand-in for Minecraft's Util.
package net.minecraft;
public final class Util {
	public static long getNanos() { return System.nanoTime(); }
}
