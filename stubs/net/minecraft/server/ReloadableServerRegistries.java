// Stand-in for Minecraft's ReloadableServerRegistries: built-in loot tables start empty.
package net.minecraft.server;
import dev.architectury.event.events.common.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
public final class ReloadableServerRegistries {
	public static final class Holder {
		private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
		Holder() {
			for (var key : BuiltInLootTables.all()) {
				var pools = new ArrayList<LootPool>();
				// Fires the modify event once at construction, not on each data reload as in
				// Minecraft.
				LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(key, pools::add, true);
				lootTables.put(key, new LootTable(pools));
			}
		}
		public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }
	}
}
