// Stand-in for Minecraft's Language.
package net.minecraft.locale;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.server.packs.resources.*;
public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();
	/**
	 * Lazily merges every namespace's lang/en_us.json from the classpath, unlike Minecraft's
	 * default, which reads only the game's own file.
	 */
	public static Language getInstance() {
		if (instance == null) {
			instance = new Language();
			ResourceManager.list("assets").forEach((path, url) -> {
				if (path.endsWith("/lang/en_us.json")) {
					try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						JsonParser.parseReader(reader).getAsJsonObject().entrySet()
								.forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
					} catch (IOException e) { throw new IllegalStateException(e); }
				}
			});
		}
		return instance;
	}
	public String getOrDefault(String key, String fallback) { return entries.getOrDefault(key, fallback); }
}
