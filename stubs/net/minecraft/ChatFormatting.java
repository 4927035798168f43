// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;
public enum ChatFormatting {
	WHITE, GREEN, DARK_AQUA, LIGHT_PURPLE, GOLD
}
