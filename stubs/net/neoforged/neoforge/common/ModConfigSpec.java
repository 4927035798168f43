// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;
import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;
public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public void acceptConfig(UnmodifiableConfig config) {
		for (ConfigValue<?> v : values) v.load(config == null ? null : config.get(v.getPath()));
	}
	private static Object norm(Object o) { return o instanceof Long l && l == l.intValue() ? l.intValue() : o; }
	public static class Builder {
		private final List<String> current = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		public Builder push(String path) { current.addAll(List.of(path.split("\\."))); return this; }
		/**
		 * Drops the comment, where NeoForge's builder attaches it to the next value defined.
		 */
		public Builder comment(String comment) { return this; }
		public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
			return add(new ConfigValue<Integer>(path(path), defaultValue,
					o -> norm(o) instanceof Integer i && i >= min && i <= max ? i : null));
		}
		@SuppressWarnings("unchecked")
		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
				Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
			return add(new ConfigValue<List<? extends T>>(path(path), defaultValue, o -> {
				if (!(o instanceof List<?> l)) return null;
				List<Object> out = new ArrayList<>();
				for (Object e : l) {
					if (!elementValidator.test(e = norm(e))) return null;
					out.add(e);
				}
				return (List<? extends T>) List.copyOf(out);
			}));
		}
		public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
		private List<String> path(String path) {
			List<String> p = new ArrayList<>(current);
			p.addAll(List.of(path.split("\\.")));
			return List.copyOf(p);
		}
		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}
	}
	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final Function<Object, T> reader;
		private T value;
		ConfigValue(List<String> path, T defaultValue, Function<Object, T> reader) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.reader = reader;
		}
		void load(Object raw) { value = raw == null ? null : reader.apply(raw); }
		public List<String> getPath() { return path; }
		/**
		 * Before any load this gives the default, whereas NeoForge's get throws until the config
		 * is loaded.
		 */
		public T get() { return value != null ? value : defaultValue; }
	}
}
