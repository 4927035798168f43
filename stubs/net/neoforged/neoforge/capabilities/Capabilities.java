// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;
import net.minecraft.core.*;
import net.neoforged.neoforge.energy.*;
public final class Capabilities {
	public static final class EnergyStorage {
		public static final BlockCapability<IEnergyStorage, Direction> BLOCK = BlockCapability.createSided(IEnergyStorage.class);
		public static final ItemCapability<IEnergyStorage, Void> ITEM = ItemCapability.createVoid(IEnergyStorage.class);
		private EnergyStorage() { }
	}
}
