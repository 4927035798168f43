/*
 * Block of the sculk acoustic generator: it creates a SculkAcousticGeneratorBlockEntity for each
 * placed block and gives it a server-side ticker; the entity does the generating.
 */
package com.gitlab.rentevan.epod.world.block;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.world.block.entity.SculkAcousticGeneratorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Sculk acoustic generator: turns the signals of a sculk sensor placed on top into energy.
 */
public class SculkAcousticGeneratorBlock extends Block implements EntityBlock {
	public SculkAcousticGeneratorBlock() {
		// Strength 3 sets both hardness and blast resistance to 3.
		super(BlockBehaviour.Properties.of().strength(3f));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SculkAcousticGeneratorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// No ticker on the client or for other block entity types, so the cast below only meets
		// this block's entity and tick() runs only on the server.
		return level.isClientSide || type != EpodRegistries.BlockEntityTypes.SCULK_ACOUSTIC_GENERATOR_ENTITY.get()
				? null
				: (l, pos, s, be) -> ((SculkAcousticGeneratorBlockEntity) be).tick();
	}
}
