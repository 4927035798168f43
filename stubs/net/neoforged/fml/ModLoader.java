// Stand-in for FML's ModLoader: loads the mods and starts the server as the host does.
package net.neoforged.fml;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import dev.architectury.event.events.common.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.config.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
public final class ModLoader {
	private static final Map<String, ModContainer> CONTAINERS = new LinkedHashMap<>();
	private static final Set<Class<?>> LOADED = new HashSet<>();
	private static Dist dist;
	public static Dist dist() { return dist; }
	public static synchronized Map<String, ModContainer> load(Dist dist) {
		ModLoader.dist = dist;
		try {
			var subscribers = new ArrayList<Class<?>>();
			for (var name : annotatedClasses()) {
				var type = Class.forName(name, false, ModLoader.class.getClassLoader());
				var mod = type.getAnnotation(Mod.class);
				var subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (mod != null && Arrays.asList(mod.dist()).contains(dist) && LOADED.add(type)) {
					var container = CONTAINERS.computeIfAbsent(mod.value(), ModContainer::new);
					// Needs a constructor taking exactly one ModContainer, whereas FML also
					// accepts mod constructors taking an IEventBus, a Dist or nothing.
					var constructor = type.getDeclaredConstructor(ModContainer.class);
					constructor.setAccessible(true);
					constructor.newInstance(container);
				} else if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist) && LOADED.add(type)) { subscribers.add(type); }
			}
			for (var type : subscribers) {
				var subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber.bus() == EventBusSubscriber.Bus.MOD) {
					// An empty modid picks the first container loaded, not the mod whose file
					// holds the class as FML does.
					var modId = subscriber.modid().isEmpty() ? CONTAINERS.keySet().iterator().next() : subscriber.modid();
					CONTAINERS.get(modId).getEventBus().register(type);
				} else {
					NeoForge.EVENT_BUS.register(type);
				}
			}
			CONTAINERS.values().forEach(c -> c.getEventBus().post(new RegisterCapabilitiesEvent()));
		} catch (ReflectiveOperationException | java.io.IOException e) { throw new IllegalStateException("Mod loading failed", e); }
		return CONTAINERS;
	}
	public static MinecraftServer startServer(Path gameDir) {
		for (var container : CONTAINERS.values()) {
			for (var config : container.getConfigs()) {
				if (config.getType() == ModConfig.Type.SERVER) {
					var file = gameDir.resolve("serverconfig").resolve(config.getFileName());
					config.getSpec().acceptConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
					container.getEventBus().post(new ModConfigEvent.Loading(config));
				}
			}
		}
		var server = new MinecraftServer();
		LifecycleEvent.SERVER_STARTING.invoker().stateChanged(server);
		return server;
	}
	private static List<String> annotatedClasses() throws java.io.IOException {
		var names = new ArrayList<String>();
		for (var toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			var root = Path.of(java.net.URI.create(toml.toString().replace("META-INF/neoforge.mods.toml", "")));
			try (var files = Files.walk(root)) {
				for (var file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					var bytes = new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.ISO_8859_1);
					if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
						var name = root.relativize(file).toString();
						names.add(name.substring(0, name.length() - 6).replace('/', '.'));
					}
				}
			}
		}
		return names;
	}
}
