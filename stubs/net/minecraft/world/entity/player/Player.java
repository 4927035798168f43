// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Player extends LivingEntity {
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	/**
	 * Takes only a level, unlike Minecraft's, which also needs a position and profile.
	 */
	public Player(Level level) { super(EntityType.PLAYER, level); }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public boolean isLocalPlayer() { return false; }
	public void tick() {
		super.tick();
		cooldowns.tick();
	}
}
