// Stand-in for Minecraft's Screen; the Ctrl key's state is the field controlDown.
package net.minecraft.client.gui.screens;
public class Screen {
	public static boolean controlDown;
	public static boolean hasControlDown() { return controlDown; }
}
