// Stand-in for Architectury's RegistrySupplier.
package dev.architectury.registry.registries;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class RegistrySupplier<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final Supplier<? extends T> factory;
	private T value;
	RegistrySupplier(ResourceLocation id, Supplier<? extends T> factory) {
		this.id = id;
		this.factory = factory;
	}
	<R> void register(Registry<R> registry) {
		@SuppressWarnings("unchecked")
		var created = (R) factory.get();
		value = (T) Registry.register(registry, id, created);
	}
	public ResourceLocation getId() { return id; }
	public boolean isPresent() { return value != null; }
	public T get() {
		if (value == null) { throw new IllegalStateException("Registry entry not present: " + id); }
		return value;
	}
}
