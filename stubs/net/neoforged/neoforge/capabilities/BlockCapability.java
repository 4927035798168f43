// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public final class BlockCapability<T, C> {
	final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();
	public static <T> BlockCapability<T, Direction> createSided(Class<T> type) { return new BlockCapability<>(); }
	/**
	 * Looks only at providers registered for the block entity's type, while NeoForge also consults
	 * providers registered per block.
	 */
	public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
		var be = blockEntity != null ? blockEntity : level.getBlockEntity(pos);
		var provider = be == null ? null : providers.get(be.getType());
		return provider == null ? null : provider.getCapability(be, context);
	}
}
