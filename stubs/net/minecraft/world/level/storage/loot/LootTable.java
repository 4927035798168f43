// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;
import java.util.*;
public class LootTable {
	public static final LootTable EMPTY = new LootTable(List.of());
	private final List<LootPool> pools;
	public LootTable(List<LootPool> pools) { this.pools = List.copyOf(pools); }
	public List<LootPool> getPools() { return pools; }
	/**
	 * Returns the stacks as the pools make them, while Minecraft's splits stacks larger than their
	 * maximum size.
	 */
	public List<net.minecraft.world.item.ItemStack> getRandomItems(LootParams params) {
		var items = new ArrayList<net.minecraft.world.item.ItemStack>();
		var context = new LootContext(params.getLevel().getRandom());
		pools.forEach(pool -> pool.addRandomItems(items::add, context));
		return items;
	}
}
