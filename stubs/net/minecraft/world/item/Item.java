// Stand-in for Minecraft's Item; arch$registryName() is Architectury's.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class Item implements ItemLike {
	final Map<DataComponentType<?>, Object> components;
	public Item(Properties properties) { this.components = properties.components; }
	public Item asItem() { return this; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	public ResourceLocation arch$registryName() { return BuiltInRegistries.ITEM.getKey(this); }
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) { }
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) { }
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
	public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) { }
	public boolean isBarVisible(ItemStack stack) { return false; }
	/**
	 * Fixed values here; Minecraft derives bar width and colour from the stack's damage.
	 */
	public int getBarWidth(ItemStack stack) { return 13; }
	public int getBarColor(ItemStack stack) { return 0; }
	public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) { return false; }
	public boolean isEnchantable(ItemStack stack) { return false; }
	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() { };
	}
	public static class Properties {
		final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
		public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
		/**
		 * Ignores the size, unlike Minecraft, which stores it as the max stack size component.
		 */
		public Properties stacksTo(int maxStackSize) { return this; }
	}
}
