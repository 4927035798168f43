// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }
	public static class Properties {
		float destroyTime;
		boolean air;
		public static Properties of() { return new Properties(); }
		/**
		 * Sets only the destroy time, while Minecraft's also sets explosion resistance to the same
		 * value.
		 */
		public Properties strength(float destroyTime) { this.destroyTime = destroyTime; return this; }
		public Properties air() { this.air = true; return this; }
		/**
		 * Has no effect in this stub, while Minecraft's makes the block drop no loot.
		 */
		public Properties noLootTable() { return this; }
	}
}
