// Stand-in for FML's ModConfigEvent.
package net.neoforged.fml.event.config;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.*;
public abstract class ModConfigEvent extends Event implements IModBusEvent {
	/**
	 * The config is discarded, so there is no getConfig as in FML's event.
	 */
	ModConfigEvent(ModConfig config) { }
	public static class Loading extends ModConfigEvent {
		public Loading(ModConfig config) { super(config); }
	}
}
