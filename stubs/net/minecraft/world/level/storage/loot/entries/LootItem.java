// Stand-in for Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.functions.*;
public record LootItem(Item item, int weight, List<LootItemFunction> functions) {
	public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }
	public ItemStack createItemStack(LootContext context) {
		var stack = new ItemStack(item);
		for (var function : functions) { stack = function.apply(stack, context); }
		return stack;
	}
	public static class Builder {
		private final Item item;
		private final List<LootItemFunction> functions = new ArrayList<>();
		private int weight = 1;
		private Builder(Item item) { this.item = item; }
		public Builder setWeight(int weight) { this.weight = weight; return this; }
		public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
		public LootItem build() { return new LootItem(item, weight, functions); }
	}
}
