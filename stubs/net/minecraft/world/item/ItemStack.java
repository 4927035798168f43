// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		if (this.item != null) { components.putAll(this.item.components); }
	}
	public Item getItem() { return item; }
	public boolean is(Item other) { return item == other; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public void setCount(int count) { this.count = count; }
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}
	@SuppressWarnings("unchecked") public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
	public ItemStack copy() {
		if (isEmpty()) { return EMPTY; }
		var copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }
	public void onUseTick(Level level, LivingEntity entity, int remaining) { item.onUseTick(level, entity, this, remaining); }
	public void releaseUsing(Level level, LivingEntity entity, int remaining) { item.releaseUsing(this, level, entity, remaining); }
	public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }
	/**
	 * Prints the full namespaced id, unlike Minecraft, which prints only the item's path.
	 */
	public String toString() { return count + " " + (item == null ? "air" : item.arch$registryName()); }
}
