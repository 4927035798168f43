// Stand-in for Minecraft's SculkSensorBlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
public class SculkSensorBlockEntity extends BlockEntity {
	/**
	 * This type is unregistered and lists no valid blocks, unlike Minecraft's sculk sensor type.
	 */
	private static final BlockEntityType<SculkSensorBlockEntity> TYPE = BlockEntityType.Builder.of(SculkSensorBlockEntity::new).build(null);
	private int lastVibrationFrequency;
	public SculkSensorBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
	public int getLastVibrationFrequency() { return lastVibrationFrequency; }
	public void setLastVibrationFrequency(int frequency) { lastVibrationFrequency = frequency; }
}
