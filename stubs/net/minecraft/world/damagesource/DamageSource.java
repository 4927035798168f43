// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
/**
 * Keeps one entity, unlike Minecraft's, which tracks a direct and a causing one.
 */
public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity entity;
	public DamageSource(Holder<DamageType> type, Entity entity) {
		this.type = type;
		this.entity = entity;
	}
	public DamageType type() { return type.value(); }
	public Entity getEntity() { return entity; }
	public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
}
