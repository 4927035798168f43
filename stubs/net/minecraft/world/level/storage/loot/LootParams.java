// Stand-in for Minecraft's LootParams: the level a table is rolled in.
package net.minecraft.world.level.storage.loot;
import net.minecraft.server.level.*;
public record LootParams(ServerLevel getLevel) {
}
