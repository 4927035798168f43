// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;
import net.minecraft.*;
public record Style(ChatFormatting color) {
	public static final Style EMPTY = new Style(null);
	/**
	 * Stores any format as the colour, unlike Minecraft, which merges it into the existing style.
	 */
	public Style applyFormat(ChatFormatting format) { return new Style(format); }
}
