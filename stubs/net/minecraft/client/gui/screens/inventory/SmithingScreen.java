// Stand-in for Minecraft's SmithingScreen.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.screens.*;
public class SmithingScreen extends Screen {
}
