// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.resources.*;
public final class SoundEvents {
	public static final SoundEvent COMPARATOR_CLICK =
			SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.comparator.click"));
}
