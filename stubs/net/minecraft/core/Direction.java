// Stand-in for Minecraft's Direction.
package net.minecraft.core;
public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private final int stepX;
	private final int stepY;
	private final int stepZ;
	Direction(int stepX, int stepY, int stepZ) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}
	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Axis getAxis() { return Axis.values()[stepX != 0 ? 0 : stepY != 0 ? 1 : 2]; }
	/**
	 * Only the zero vector differs: here it gives DOWN, the first direction whose dot product of 0
	 * beats negative infinity, while Minecraft starts from a small positive maximum and so gives
	 * NORTH.
	 */
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		double max = Double.NEGATIVE_INFINITY;
		for (var d : values()) {
			var dot = x * d.stepX + y * d.stepY + z * d.stepZ;
			if (dot > max) {
				max = dot;
				best = d;
			}
		}
		return best;
	}
	public static Direction fromAxisAndSign(int axis, boolean positive) { return values()[2 * (axis == 0 ? 2 : axis == 1 ? 0 : 1) + (positive ? 1 : 0)]; }
	public enum Axis { X, Y, Z }
}
