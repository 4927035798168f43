// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;
import net.minecraft.core.*;
import org.joml.Vector3f;
public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;
	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public static Vec3 atCenterOf(Vec3i pos) { return new Vec3(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5); }
	/**
	 * Uses exact double Math trigonometry, whereas Minecraft uses Mth's table-based float sine and
	 * cosine, so results can differ slightly.
	 */
	public static Vec3 directionFromRotation(float xRot, float yRot) {
		double f = Math.cos(-yRot * Math.PI / 180 - Math.PI), f1 = Math.sin(-yRot * Math.PI / 180 - Math.PI);
		double f2 = -Math.cos(-xRot * Math.PI / 180), f3 = Math.sin(-xRot * Math.PI / 180);
		return new Vec3(f1 * f2, f3, f * f2);
	}
	public Vec3 add(Vec3 o) { return add(o.x, o.y, o.z); }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 subtract(Vec3 o) { return add(-o.x, -o.y, -o.z); }
	public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSqr()); }
	public double distanceToSqr(Vec3 o) { return subtract(o).lengthSqr(); }
	public double distanceTo(Vec3 o) { return subtract(o).length(); }
	public double get(int axis) { return axis == 0 ? x : axis == 1 ? y : z; }
	public Vec3 normalize() {
		var l = length();
		return l < 1.0E-4 ? ZERO : scale(1 / l);
	}
	public Vector3f toVector3f() { return new Vector3f((float) x, (float) y, (float) z); }
	public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
	public int hashCode() { return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z); }
	/**
	 * Rounds to two decimals, unlike Minecraft's Vec3, which prints each coordinate in full.
	 */
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
