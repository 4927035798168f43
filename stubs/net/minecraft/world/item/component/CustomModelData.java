// Stand-in for Minecraft's CustomModelData.
package net.minecraft.world.item.component;
public record CustomModelData(int value) {
}
