// Stand-in for Architectury's DeferredRegister.
package dev.architectury.registry.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class DeferredRegister<T> {
	private final String modId;
	private final Registry<T> registry;
	private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();
	private boolean registered;
	private DeferredRegister(String modId, Registry<T> registry) {
		this.modId = modId;
		this.registry = registry;
	}
	@SuppressWarnings("unchecked") public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(modId, (Registry<T>) BuiltInRegistries.REGISTRY.get(key)); }
	public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
		var entry = new RegistrySupplier<R>(ResourceLocation.fromNamespaceAndPath(modId, id), supplier);
		entries.add(entry);
		if (registered) { entry.register(registry); }
		return entry;
	}
	public void register() {
		if (!registered) {
			registered = true;
			entries.forEach(e -> e.register(registry));
		}
	}
}
