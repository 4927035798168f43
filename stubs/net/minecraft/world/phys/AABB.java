// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
import java.util.*;
import net.minecraft.core.*;
public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}
	public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
	public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
	public AABB expandTowards(Vec3 v) {
		return new AABB(minX + Math.min(0, v.x), minY + Math.min(0, v.y), minZ + Math.min(0, v.z),
				maxX + Math.max(0, v.x), maxY + Math.max(0, v.y), maxZ + Math.max(0, v.z));
	}
	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		var hit = clipFace(from, to);
		return hit == null ? Optional.empty() : Optional.of(hit.getLocation());
	}
	/**
	 * Tests each box where it stands and uses pos only to label the result, unlike Minecraft,
	 * which first moves every box by pos before clipping.
	 */
	public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
		BlockHitResult best = null;
		for (var box : boxes) {
			var hit = box.clipFace(from, to);
			if (hit != null && (best == null || from.distanceToSqr(hit.getLocation()) < from.distanceToSqr(best.getLocation()))) { best = hit; }
		}
		return best == null ? null : new BlockHitResult(best.getLocation(), best.getDirection(), pos, false);
	}
	private BlockHitResult clipFace(Vec3 from, Vec3 to) {
		double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
		double enter = 0, exit = 1;
		Direction face = null;
		for (var axis = 0; axis < 3; axis++) {
			var d = to.get(axis) - from.get(axis);
			if (Math.abs(d) < 1e-9) {
				if (from.get(axis) < min[axis] || from.get(axis) > max[axis]) { return null; }
				continue;
			}
			var tMin = (min[axis] - from.get(axis)) / d;
			var tMax = (max[axis] - from.get(axis)) / d;
			if (Math.min(tMin, tMax) > enter) {
				enter = Math.min(tMin, tMax);
				face = Direction.fromAxisAndSign(axis, tMin > tMax);
			}
			exit = Math.min(exit, Math.max(tMin, tMax));
			if (enter > exit) { return null; }
		}
		return face == null ? null : new BlockHitResult(from.add(to.subtract(from).scale(enter)), face, null, false);
	}
}
