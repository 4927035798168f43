// Stand-in for Minecraft's SetNameFunction.
package net.minecraft.world.level.storage.loot.functions;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
public final class SetNameFunction {
	public static LootItemFunction.Builder setName(Component name, Target target) {
		return () -> (stack, context) -> {
			stack.set(target == Target.ITEM_NAME ? DataComponents.ITEM_NAME : DataComponents.CUSTOM_NAME, name);
			return stack;
		};
	}
	public enum Target { CUSTOM_NAME, ITEM_NAME }
}
