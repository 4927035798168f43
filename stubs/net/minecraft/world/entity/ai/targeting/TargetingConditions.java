// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;
import net.minecraft.world.entity.*;
public class TargetingConditions {
	public static TargetingConditions forNonCombat() { return new TargetingConditions(); }
	/**
	 * Checks only identity and removal; Minecraft also checks range and visibility.
	 */
	public boolean test(LivingEntity source, LivingEntity target) { return source != target && !target.isRemoved(); }
}
