// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	/**
	 * The block, fluid and entity arguments are dropped; Minecraft's ClipContext uses them to pick
	 * shapes.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
	}
	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }
	public enum Block { OUTLINE }
	public enum Fluid { NONE }
}
