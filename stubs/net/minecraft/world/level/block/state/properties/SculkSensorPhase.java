// Stand-in for Minecraft's SculkSensorPhase.
package net.minecraft.world.level.block.state.properties;
public enum SculkSensorPhase { INACTIVE, ACTIVE, COOLDOWN }
