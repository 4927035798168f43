// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos pos;
	private BlockState state;
	protected Level level;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.pos = pos;
		this.state = state;
	}
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return pos; }
	public BlockState getBlockState() { return state; }
	public void setBlockState(BlockState state) { this.state = state; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	/**
	 * Does nothing in this stub, while Minecraft's marks the chunk as needing to be saved.
	 */
	public void setChanged() { }
}
