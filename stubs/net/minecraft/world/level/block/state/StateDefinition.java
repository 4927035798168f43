// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.*;
public class StateDefinition<O, S> {
	public static class Builder<O, S> {
		public final List<Property<?>> properties = new ArrayList<>();
		/**
		 * The owner is ignored here, while Minecraft's builder keeps it to build the states.
		 */
		public Builder(O owner) { }
		public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
	}
}
