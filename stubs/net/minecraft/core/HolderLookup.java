// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public interface HolderLookup {
	interface RegistryLookup<T> {
		Optional<Holder.Reference<T>> get(ResourceKey<T> key);
	}
	interface Provider {
		<T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);
	}
}
