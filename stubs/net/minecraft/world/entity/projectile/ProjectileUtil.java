// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public final class ProjectileUtil {
	public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box,
			Predicate<Entity> filter) {
		var best = Double.MAX_VALUE;
		Entity hit = null;
		for (var entity : level.getEntities(projectile, box, filter)) {
			var clip = entity.getBoundingBox().inflate(0.3).clip(from, to);
			if (clip.isPresent() && from.distanceToSqr(clip.get()) < best) {
				best = from.distanceToSqr(clip.get());
				hit = entity;
			}
		}
		return hit == null ? null : new EntityHitResult(hit);
	}
}
