// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.*;
public class LootPool {
	private final List<LootItem> entries;
	private final NumberProvider rolls;
	private LootPool(List<LootItem> entries, NumberProvider rolls) {
		this.entries = List.copyOf(entries);
		this.rolls = rolls;
	}
	public static Builder lootPool() { return new Builder(); }
	public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
		// Weights are summed as set, with no luck or quality adjustment and no entry conditions,
		// unlike Minecraft's pools.
		var total = entries.stream().mapToInt(LootItem::weight).sum();
		for (int roll = rolls.getInt(context); roll > 0 && total > 0; roll--) {
			var pick = context.getRandom().nextInt(total);
			for (var entry : entries) {
				pick -= entry.weight();
				if (pick < 0) {
					output.accept(entry.createItemStack(context));
					break;
				}
			}
		}
	}
	public static class Builder {
		private final List<LootItem> entries = new ArrayList<>();
		private NumberProvider rolls = context -> 1;
		public Builder add(LootItem.Builder entry) { entries.add(entry.build()); return this; }
		public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
		public LootPool build() { return new LootPool(entries, rolls); }
	}
}
