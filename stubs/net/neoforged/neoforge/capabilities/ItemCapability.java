// Stand-in for NeoForge's ItemCapability.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.world.item.*;
public final class ItemCapability<T, C> {
	final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();
	public static <T> ItemCapability<T, Void> createVoid(Class<T> type) { return new ItemCapability<>(); }
	public T getCapability(ItemStack stack, C context) {
		var provider = stack.isEmpty() ? null : providers.get(stack.getItem());
		return provider == null ? null : provider.getCapability(stack, context);
	}
}
