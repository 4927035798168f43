// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;
public final class DataComponents {
	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA =
			register("custom_model_data", Codec.INT.xmap(CustomModelData::new, CustomModelData::value));
	/**
	 * Both name components get a null codec here, while Minecraft gives them text component
	 * codecs.
	 */
	public static final DataComponentType<Component> ITEM_NAME = register("item_name", null);
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", null);
	private static <T> DataComponentType<T> register(String id, Codec<T> codec) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(id),
				DataComponentType.<T>builder().persistent(codec).build());
	}
}
