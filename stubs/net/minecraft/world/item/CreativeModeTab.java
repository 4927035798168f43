// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
public class CreativeModeTab {
	private final Component displayName;
	private final DisplayItemsGenerator displayItemsGenerator;
	private List<ItemStack> displayItems = List.of();
	private CreativeModeTab(Builder builder) {
		displayName = builder.displayName;
		displayItemsGenerator = builder.displayItemsGenerator;
	}
	/**
	 * Row and column are ignored here.
	 */
	public static Builder builder(Row row, int column) { return new Builder(); }
	public Component getDisplayName() { return displayName; }
	public List<ItemStack> getDisplayItems() { return displayItems; }
	public void buildContents(ItemDisplayParameters parameters) {
		var items = new ArrayList<ItemStack>();
		// Accepts duplicate stacks, unlike Minecraft, which throws IllegalStateException when the
		// same stack is added twice.
		displayItemsGenerator.accept(parameters, items::add);
		displayItems = items;
	}
	public enum Row { TOP }
	public record ItemDisplayParameters(boolean hasPermissions) { }
	public interface Output {
		void accept(ItemStack stack);
		default void accept(ItemLike item) { accept(new ItemStack(item)); }
	}
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}
	public static class Builder {
		private Component displayName = Component.literal("");
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };
		public Builder title(Component title) { displayName = title; return this; }
		/**
		 * Drops the icon supplier, unlike Minecraft, which keeps it for the tab icon.
		 */
		public Builder icon(Supplier<ItemStack> icon) { return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
