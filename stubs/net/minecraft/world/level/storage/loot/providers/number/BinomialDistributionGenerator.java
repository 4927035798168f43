// Stand-in for Minecraft's BinomialDistributionGenerator.
package net.minecraft.world.level.storage.loot.providers.number;
import net.minecraft.world.level.storage.loot.*;
/**
 * Holds n and p as plain numbers, where Minecraft's record holds them as number providers.
 */
public record BinomialDistributionGenerator(int n, float p) implements NumberProvider {
	public static BinomialDistributionGenerator binomial(int n, float p) { return new BinomialDistributionGenerator(n, p); }
	public int getInt(LootContext context) {
		var successes = 0;
		for (var i = 0; i < n; i++) {
			if (context.getRandom().nextFloat() < p) { successes++; }
		}
		return successes;
	}
}
