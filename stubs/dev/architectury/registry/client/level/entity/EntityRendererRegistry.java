// Stand-in for Architectury's EntityRendererRegistry.
package dev.architectury.registry.client.level.entity;
import java.util.function.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
public final class EntityRendererRegistry {
	public static <T extends Entity> void register(Supplier<? extends EntityType<? extends T>> type, EntityRendererProvider<T> provider) { EntityRenderers.register(type, provider); }
}
