/*
 * Block of the charging rack. It creates a ChargingRackBlockEntity, ticks it only on the server,
 * and moves items between the player's hand and the entity's single slot. Clicking with an item
 * stores it if the slot is empty, and clicking empty-handed returns the stored stack to the main
 * hand. The charging itself happens in the entity's tick.
 */
package com.gitlab.rentevan.epod.world.block;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.world.block.entity.ChargingRackBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Right-click with an item puts it on the rack; right-click with an empty hand takes it back.
 */
public class ChargingRackBlock extends Block implements EntityBlock {
	public ChargingRackBlock() {
		super(BlockBehaviour.Properties.of().strength(2f));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ChargingRackBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Returns no ticker on the client or for any other block entity type, so the cast in the
		// lambda only meets a charging rack entity.
		return level.isClientSide || type != EpodRegistries.BlockEntityTypes.CHARGING_RACK_ENTITY.get()
				? null
				: (l, pos, s, be) -> ((ChargingRackBlockEntity) be).tick();
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// An empty hand falls through to useWithoutItem.
		if (stack.isEmpty()) {
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}

		if (level.getBlockEntity(pos) instanceof ChargingRackBlockEntity rack && rack.getContainer().isEmpty()) {
			// The whole stack goes on the rack and the hand is cleared.
			rack.getContainer().setItem(0, stack);
			player.setItemInHand(hand, ItemStack.EMPTY);
			return ItemInteractionResult.SUCCESS;
		}

		// A full rack blocks the default interaction, so clicking it with an item never takes the
		// stored one out.
		return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (level.getBlockEntity(pos) instanceof ChargingRackBlockEntity rack && !rack.getContainer().isEmpty()) {
			player.setItemInHand(InteractionHand.MAIN_HAND, rack.getContainer().removeItemNoUpdate(0));
			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}
}
