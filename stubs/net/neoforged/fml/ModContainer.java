// Stand-in for FML's ModContainer.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.common.*;
/**
 * Concrete and built from just a mod id, with a bus of its own, whereas FML's ModContainer is
 * abstract.
 */
public class ModContainer {
	private final String modId;
	private final IEventBus eventBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
	private final List<ModConfig> configs = new ArrayList<>();
	public ModContainer(String modId) { this.modId = modId; }
	public String getModId() { return modId; }
	public IEventBus getEventBus() { return eventBus; }
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(new ModConfig(type, spec, this)); }
	public List<ModConfig> getConfigs() { return List.copyOf(configs); }
}
