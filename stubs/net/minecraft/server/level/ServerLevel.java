// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
public class ServerLevel extends Level {
	/**
	 * Ignores the server argument, unlike Minecraft's, which keeps it.
	 */
	public ServerLevel(MinecraftServer server) { super(false); }
}
