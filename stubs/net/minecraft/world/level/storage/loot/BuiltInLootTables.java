// Stand-in for Minecraft's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public final class BuiltInLootTables {
	private static final Set<ResourceKey<LootTable>> LOCATIONS = new LinkedHashSet<>();
	/**
	 * Only these keys are declared, so all() holds just them, in declaration order because the set
	 * is a LinkedHashSet; Minecraft's declares every vanilla loot table.
	 */
	public static final ResourceKey<LootTable> SIMPLE_DUNGEON = r("chests/simple_dungeon");
	public static final ResourceKey<LootTable> ABANDONED_MINESHAFT = r("chests/abandoned_mineshaft");
	public static final ResourceKey<LootTable> ANCIENT_CITY = r("chests/ancient_city");
	public static final ResourceKey<LootTable> BASTION_BRIDGE = r("chests/bastion_bridge");
	public static final ResourceKey<LootTable> BASTION_OTHER = r("chests/bastion_other");
	public static final ResourceKey<LootTable> BASTION_TREASURE = r("chests/bastion_treasure");
	public static final ResourceKey<LootTable> BURIED_TREASURE = r("chests/buried_treasure");
	public static final ResourceKey<LootTable> DESERT_PYRAMID = r("chests/desert_pyramid");
	public static final ResourceKey<LootTable> END_CITY_TREASURE = r("chests/end_city_treasure");
	public static final ResourceKey<LootTable> EQUIPMENT_TRIAL_CHAMBER_RANGED = r("equipment/trial_chamber_ranged");
	public static final ResourceKey<LootTable> FISHING_TREASURE = r("gameplay/fishing/treasure");
	public static final ResourceKey<LootTable> JUNGLE_TEMPLE = r("chests/jungle_temple");
	public static final ResourceKey<LootTable> NETHER_BRIDGE = r("chests/nether_bridge");
	public static final ResourceKey<LootTable> PILLAGER_OUTPOST = r("chests/pillager_outpost");
	public static final ResourceKey<LootTable> RUINED_PORTAL = r("chests/ruined_portal");
	public static final ResourceKey<LootTable> SHIPWRECK_TREASURE = r("chests/shipwreck_treasure");
	public static final ResourceKey<LootTable> STRONGHOLD_CORRIDOR = r("chests/stronghold_corridor");
	public static final ResourceKey<LootTable> STRONGHOLD_CROSSING = r("chests/stronghold_crossing");
	public static final ResourceKey<LootTable> STRONGHOLD_LIBRARY = r("chests/stronghold_library");
	public static final ResourceKey<LootTable> UNDERWATER_RUIN_BIG = r("chests/underwater_ruin_big");
	public static final ResourceKey<LootTable> UNDERWATER_RUIN_SMALL = r("chests/underwater_ruin_small");
	public static final ResourceKey<LootTable> VILLAGE_ARMORER = r("chests/village/village_armorer");
	public static final ResourceKey<LootTable> VILLAGE_TOOLSMITH = r("chests/village/village_toolsmith");
	public static final ResourceKey<LootTable> VILLAGE_WEAPONSMITH = r("chests/village/village_weaponsmith");
	public static final ResourceKey<LootTable> WOODLAND_MANSION = r("chests/woodland_mansion");
	private static ResourceKey<LootTable> r(String path) {
		var key = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace(path));
		LOCATIONS.add(key);
		return key;
	}
	/**
	 * Returns the live set itself, which callers can change, while Minecraft's returns an
	 * unmodifiable view.
	 */
	public static Set<ResourceKey<LootTable>> all() { return LOCATIONS; }
}
