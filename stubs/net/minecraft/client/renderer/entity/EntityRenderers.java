// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
public final class EntityRenderers {
	private static final Map<Supplier<? extends EntityType<?>>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	public static <T extends Entity> void register(Supplier<? extends EntityType<? extends T>> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
	public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
		var renderers = new HashMap<EntityType<?>, EntityRenderer<?>>();
		PROVIDERS.forEach((type, provider) -> renderers.put(type.get(), provider.create(context)));
		return renderers;
	}
}
