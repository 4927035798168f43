/*
 * Provides a one-slot Container that wraps a single ItemStack reference; every slot index reads
 * and writes that same field, and the change-notification and player-validity methods do nothing.
 */
package com.gitlab.rentevan.epod.utils;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ContainerUtils {
	public static Container createSingleSlot() {
		return createSingleSlot(ItemStack.EMPTY);
	}

	public static Container createSingleSlot(ItemStack itemStack) {
		return new SingleSlotContainer(itemStack);
	}

	public static class SingleSlotContainer implements Container
	{
		private ItemStack item;

		private SingleSlotContainer() {
			this(ItemStack.EMPTY);
		}

		private SingleSlotContainer(ItemStack itemStack) {
			this.item = itemStack;
		}

		public ItemStack getItem() {
			return item;
		}

		@Override
		public void clearContent() {
			// Mutates the held stack in place rather than replacing it, so any other holder of the
			// same stack object also sees it emptied.
			item.setCount(0);
		}

		@Override
		public int getContainerSize() {
			return 1;
		}

		@Override
		public ItemStack getItem(int i) {
			// The index is never checked: any value returns the one stack.
			return item;
		}

		@Override
		public boolean isEmpty() {
			return item.isEmpty();
		}

		// always takes the whole stack, the requested count is ignored
		@Override
		public ItemStack removeItem(int slot, int count) {
			return removeItemNoUpdate(slot);
		}

		@Override
		public ItemStack removeItemNoUpdate(int slot) {
			var item = this.item;
			// The field is reset before returning, so the caller takes ownership of the stack and
			// the container reads as empty afterwards.
			this.item = ItemStack.EMPTY;
			return item;
		}

		@Override
		public void setChanged() {
		}

		@Override
		public void setItem(int slot, ItemStack itemStack) {
			item = itemStack;
		}

		@Override
		public boolean stillValid(Player player) {
			return true;
		}
	}
}
