// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList();
	private final ReloadableServerRegistries.Holder registries = new ReloadableServerRegistries.Holder();
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public ReloadableServerRegistries.Holder reloadableRegistries() { return registries; }
	/**
	 * Ticks only the overworld, unlike Minecraft's, which ticks every level.
	 */
	public void tickServer() { overworld.tick(); }
}
