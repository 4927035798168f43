// Stand-in for Minecraft's SculkSensorBlock; activate() records the vibration.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class SculkSensorBlock extends Block implements EntityBlock {
	public static final int ACTIVE_TICKS = 30;
	public static final int COOLDOWN_TICKS = 10;
	public SculkSensorBlock(Properties properties) { super(properties); }
	/**
	 * Only the phase property is defined here, while Minecraft's sensor also has power and
	 * waterlogged properties.
	 */
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.SCULK_SENSOR_PHASE); }
	/**
	 * The power argument is ignored here, while Minecraft's sensor also sets its power property
	 * and updates neighbouring blocks.
	 */
	public void activate(Entity entity, Level level, BlockPos pos, BlockState state, int power, int frequency) {
		if (level.getBlockEntity(pos) instanceof SculkSensorBlockEntity sensor) { sensor.setLastVibrationFrequency(frequency); }
		level.setBlock(pos, state.setValue(BlockStateProperties.SCULK_SENSOR_PHASE, SculkSensorPhase.ACTIVE), 3);
		level.scheduleTick(pos, this, ACTIVE_TICKS);
	}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (state.getValue(BlockStateProperties.SCULK_SENSOR_PHASE) == SculkSensorPhase.ACTIVE) {
			level.setBlock(pos, state.setValue(BlockStateProperties.SCULK_SENSOR_PHASE, SculkSensorPhase.COOLDOWN), 3);
			level.scheduleTick(pos, this, COOLDOWN_TICKS);
		} else {
			level.setBlock(pos, state.setValue(BlockStateProperties.SCULK_SENSOR_PHASE, SculkSensorPhase.INACTIVE), 3);
		}
	}
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
		return level.getBlockEntity(pos) instanceof SculkSensorBlockEntity sensor
				&& state.getValue(BlockStateProperties.SCULK_SENSOR_PHASE) == SculkSensorPhase.ACTIVE
				? sensor.getLastVibrationFrequency() : 0;
	}
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SculkSensorBlockEntity(pos, state); }
}
