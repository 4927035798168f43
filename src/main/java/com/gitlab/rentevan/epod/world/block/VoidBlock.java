/*
 * Spreads the void through solid blocks one layer per tick. Each VoidBlock carries its remaining
 * DEPTH, whether it still widens (WIDTH) and its direction. On its tick it replaces the next
 * blocks with copies of itself, each scheduled one tick later, and then removes itself. Because
 * VoidBlock is unbreakable, spreading into an existing VoidBlock stops too.
 */
package com.gitlab.rentevan.epod.world.block;

import com.gitlab.rentevan.epod.EpodRegistries;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Dislocated block: one tick after it appears it spreads on along FACING while DEPTH lasts (and
 * three by three across while WIDTH is 1), then turns to air. Air and unbreakable blocks stop it.
 */
public class VoidBlock extends Block {
	/**
	 * spread uses these as given, so depth must stay within 0..14 and width within 0..1; setValue
	 * rejects values outside a property's range.
	 */
	public static final IntegerProperty DEPTH = IntegerProperty.create("depth", 0, 14);
	public static final IntegerProperty WIDTH = IntegerProperty.create("width", 0, 1);
	public static final DirectionProperty FACING = BlockStateProperties.FACING;

	public VoidBlock() {
		// Strength -1 makes it unbreakable, so spread's destroy-speed check never overwrites
		// another VoidBlock; it drops no loot.
		super(BlockBehaviour.Properties.of().strength(-1f).noLootTable());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(DEPTH, WIDTH, FACING);
	}

	/**
	 * The source is used only for its level.
	 */
	public static void startSpread(LivingEntity source, BlockPos pos, int width, int depth, Direction direction) {
		spread(source.level(), pos, width, depth, direction);
	}

	private static void spread(Level level, BlockPos pos, int width, int depth, Direction direction) {
		var state = level.getBlockState(pos);

		if (!state.isAir() && state.getDestroySpeed(level, pos) >= 0) {
			var block = EpodRegistries.Blocks.VOID_BLOCK.get();
			level.setBlockAndUpdate(pos, block.defaultBlockState()
					.setValue(DEPTH, depth)
					.setValue(WIDTH, width)
					.setValue(FACING, direction));
			// Each new block ticks one game tick later, so the front advances one block per tick.
			level.scheduleTick(pos, block, 1);
		}
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		var facing = state.getValue(FACING);
		var depth = state.getValue(DEPTH);

		if (state.getValue(WIDTH) > 0) {
			// The two positive directions across the facing axis span the 3x3 ring around pos.
			var across = Arrays.stream(Direction.values())
					.filter(d -> d.getAxis() != facing.getAxis() && d.getStepX() + d.getStepY() + d.getStepZ() > 0)
					.toList();

			for (var a = -1; a <= 1; a++) {
				for (var b = -1; b <= 1; b++) {
					if (a != 0 || b != 0) {
						// Ring blocks keep the depth but get width 0, so each carries on as a
						// single line without widening again.
						spread(level, pos.relative(across.get(0), a).relative(across.get(1), b), 0, depth, facing);
					}
				}
			}
		}

		if (depth > 0) {
			// Example: depth 2 with width 1 leaves blocks of depth 1 and then 0 ahead, so it voids
			// a 3 by 3 tunnel 3 blocks long. Ring blocks that meet an existing VoidBlock stop
			// there.
			spread(level, pos.relative(facing), state.getValue(WIDTH), depth - 1, facing);
		}

		level.removeBlock(pos, false);
	}
}
