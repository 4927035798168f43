// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState;
	public Block(Properties properties) {
		super(properties);
		var builder = new StateDefinition.Builder<Block, BlockState>(this);
		createBlockStateDefinition(builder);
		var values = new HashMap<net.minecraft.world.level.block.state.properties.Property<?>, Object>();
		builder.properties.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
		defaultState = new BlockState(this, values);
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
	public final BlockState defaultBlockState() { return defaultState; }
	/**
	 * Gives null when no registered BlockItem places this block; Minecraft gives the air item.
	 */
	public Item asItem() {
		for (var id : BuiltInRegistries.ITEM.keySet()) {
			if (BuiltInRegistries.ITEM.get(id) instanceof BlockItem item && item.getBlock() == this) { return item; }
		}
		return null;
	}
}
