// Stand-in for Architectury's CreativeTabRegistry.
package dev.architectury.registry;
import java.util.function.*;
import net.minecraft.world.item.*;
public final class CreativeTabRegistry {
	public static CreativeModeTab create(Consumer<CreativeModeTab.Builder> callback) {
		var builder = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0);
		callback.accept(builder);
		return builder.build();
	}
}
