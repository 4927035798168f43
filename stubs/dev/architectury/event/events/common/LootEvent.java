// Stand-in for Architectury's LootEvent.
package dev.architectury.event.events.common;
import dev.architectury.event.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
public interface LootEvent {
	Event<ModifyLootTable> MODIFY_LOOT_TABLE = Event.createLoop(ModifyLootTable.class);
	interface ModifyLootTable {
		void modifyLootTable(ResourceKey<LootTable> key, LootTableModificationContext context, boolean builtin);
	}
	interface LootTableModificationContext {
		void addPool(LootPool pool);
		default void addPool(LootPool.Builder pool) { addPool(pool.build()); }
	}
}
