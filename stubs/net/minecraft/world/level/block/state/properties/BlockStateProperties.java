// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;
public final class BlockStateProperties {
	public static final DirectionProperty FACING = DirectionProperty.create("facing");
	public static final EnumProperty<SculkSensorPhase> SCULK_SENSOR_PHASE =
			EnumProperty.create("sculk_sensor_phase", SculkSensorPhase.class);
}
