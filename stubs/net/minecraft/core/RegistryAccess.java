// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
public class RegistryAccess implements HolderLookup.Provider {
	/**
	 * Only the damage type registry resolves here, read lazily from classpath JSON, and every
	 * other key gives an empty Optional.
	 */
	private static final Map<ResourceKey<?>, Codec<?>> DATA = Map.of(Registries.DAMAGE_TYPE, DamageType.CODEC);
	private final Map<ResourceKey<?>, Optional<?>> loaded = new HashMap<>();
	@SuppressWarnings("unchecked")
	public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
		var codec = (Codec<T>) DATA.get(registryKey);
		return codec == null ? Optional.empty() : Optional.of(key -> (Optional<Holder.Reference<T>>) loaded.computeIfAbsent(key, k -> {
			var path = "data/" + key.location().getNamespace() + "/" + registryKey.location().getPath() + "/"
					+ key.location().getPath() + ".json";
			var in = RegistryAccess.class.getClassLoader().getResourceAsStream(path);
			if (in == null) { return Optional.empty(); }
			try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return Optional.of(new Holder.Reference<>(key, codec.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader)).getOrThrow()));
			} catch (java.io.IOException e) { throw new IllegalStateException(e); }
		}));
	}
}
