// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;
import java.util.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
public final class ModConfig {
	public enum Type { COMMON, CLIENT, SERVER, STARTUP }
	private final Type type;
	private final ModConfigSpec spec;
	private final ModContainer container;
	public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
		this.type = type;
		this.spec = spec;
		this.container = container;
	}
	public Type getType() { return type; }
	public ModConfigSpec getSpec() { return spec; }
	public String getModId() { return container.getModId(); }
	public String getFileName() { return getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }
}
