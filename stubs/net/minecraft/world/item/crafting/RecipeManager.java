// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.*;
public class RecipeManager {
	private List<RecipeHolder<?>> recipes;
	public List<RecipeHolder<?>> getRecipes() {
		if (recipes == null) {
			recipes = new ArrayList<>();
			ResourceManager.list("data").forEach((path, url) -> {
				var parts = path.split("/", 4);
				if (parts.length == 4 && parts[2].equals("recipe") && path.endsWith(".json")) {
					try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						var json = JsonParser.parseReader(reader);
						var type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
						var serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
						if (serializer == null) { throw new IllegalStateException("Unknown recipe serializer " + type + " in " + path); }
						recipes.add(new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath(parts[1],
								parts[3].substring(0, parts[3].length() - 5)),
								serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow()));
					} catch (IOException e) { throw new IllegalStateException(e); }
				}
			});
		}
		return recipes;
	}
	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return getRecipes().stream()
				.filter(h -> h.value().getType() == type && ((T) h.value()).matches(input, level))
				.map(h -> (RecipeHolder<T>) h)
				.findFirst();
	}
}
