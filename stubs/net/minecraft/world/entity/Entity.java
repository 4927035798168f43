// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
	private static int nextId = 1;
	private final int id = nextId++;
	private final EntityType<?> type;
	private final Level level;
	private Vec3 position = Vec3.ZERO;
	private float xRot;
	private float yRot;
	private Pose pose = Pose.STANDING;
	private boolean removed;
	public int tickCount;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}
	public int getId() { return id; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public void setPos(Vec3 pos) { position = pos; }
	public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public Pose getPose() { return pose; }
	/**
	 * Ignores pose, unlike Minecraft, where eye height follows the current pose's dimensions.
	 */
	public float getEyeHeight() { return type.eyeHeight; }
	public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
	public boolean isRemoved() { return removed; }
	/**
	 * Only flags removal; Minecraft's discard also takes the entity out of its level.
	 */
	public void discard() { removed = true; }
	public AABB getBoundingBox() {
		var w = type.width / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.height, getZ() + w);
	}
	public Vec3 getViewVector(float partialTick) { return calculateViewVector(xRot, yRot); }
	public final Vec3 calculateViewVector(float xRot, float yRot) {
		double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}
	public boolean isPickable() { return false; }
	public boolean isSpectator() { return false; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	/**
	 * Only counts ticks; Minecraft's tick also runs movement and other base-tick logic.
	 */
	public void tick() { tickCount++; }
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);
}
