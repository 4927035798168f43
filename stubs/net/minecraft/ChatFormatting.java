// Stand-in for Minecraft's ChatFormatting: the text colours used.
package net.minecraft;
public enum ChatFormatting {
	WHITE, GREEN, DARK_AQUA, LIGHT_PURPLE, GOLD
}
