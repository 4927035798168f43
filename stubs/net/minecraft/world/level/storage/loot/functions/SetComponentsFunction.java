// Stand-in for Minecraft's SetComponentsFunction.
package net.minecraft.world.level.storage.loot.functions;
import net.minecraft.core.component.*;
public final class SetComponentsFunction {
	public static <T> LootItemFunction.Builder setComponent(DataComponentType<T> type, T value) {
		return () -> (stack, context) -> {
			stack.set(type, value);
			return stack;
		};
	}
}
