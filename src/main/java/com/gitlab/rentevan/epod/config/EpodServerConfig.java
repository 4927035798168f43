/*
 * Server-side energy settings: init declares three values under an Energy section, and the getters
 * read their currently loaded values. Gun capacity, energy per shot and the loot switch are fixed
 * in code. The single INSTANCE builds its spec as soon as the class is initialized.
 */
package com.gitlab.rentevan.epod.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EpodServerConfig extends EpodConfig {
    /**
     * Assigned by init during the superclass constructor, so these fields carry no initializers
     * that would later reset them to null.
     */
    private ModConfigSpec.ConfigValue<Integer> sag_ticks_to_generate;
    private ModConfigSpec.ConfigValue<List<? extends Integer>> sag_energy_rates;
    private ModConfigSpec.ConfigValue<Integer> charging_rack_charge_rate;

    /**
     * One rate per sculk sensor signal strength, from index 0 for strength 1 through index 14 for
     * strength 15.
     */
    private static final List<Integer> DEFAULT_SAG_ENERGY_RATES = List.of(2, 20, 10, 4, 4, 4, 20, 8, 4, 4, 8, 16,
            16, 40, 80);

    @Override
    protected void init(ModConfigSpec.Builder builder) {
        // Every value defined below sits under the Energy section of the config file.
        builder.push("Energy");

        // The range starts at 0, so a generator may be set to produce energy for no ticks.
        this.sag_ticks_to_generate = builder
                .comment("---")
                .comment("Number of ticks an sculk acoustic generator (sag) will generate energy after picking up a")
                .comment("signal from a sculk sensor above. Note that a generator will not be able to pick up another")
                .comment("signal while actively generating energy.")
                .defineInRange("sag_ticks_to_generate", 80, 0, Integer.MAX_VALUE);

        // With defaults the largest single burst is 80 energy per tick for 80 ticks, 80·80 = 6400
        // energy; the element check accepts every entry.
        this.sag_energy_rates = builder
                .comment("---")
                .comment(
                        "How much energy an sculk acoustic generator (sag) will generate per tick for the given output signals")
                .comment(
                        "of a sculk sensor (first entry is for signal strength 1, second entry for signal strength 2 and so on,")
                .comment("see https://minecraft.fandom.com/wiki/Sculk_Sensor for details).")
                        .comment("The max total generated energy will be <energy_rate> * <sag_ticks_to_generate>.")
                        .comment(
                                "Energy rates are divided by max(1, ENERGY_RATE_DENOM - <cycles_since_same_signal>) and rounded up")
                        .comment("(<cycles_since_same_signal> is initially \"infinite\" for each signal strength,")
                        .comment("ENERGY_RATE_DENOM is a constant set to 8).").comment("")
                        .comment(
                                "To give an example (assuming default configs): The first time a signal strength of 15 (Explode) is")
                        .comment(
                                "picked up the generator will generate 80 energy per tick (for 80 ticks, <sag_ticks_to_generate>).")
                        .comment("")
                        .comment(
                                "If the next recognized signal will be 15 again the generator will only generate 80/8 = 10 energy per tick")
                        .comment("(divided by (8 - 0) because ENERGY_RATE_DENOM is 8 and <cycles_since_same_signal> is 0).")
                        .comment("")
                        .comment(
                                "If now a different signal is picked up, e.g. 1 (Step), the generator will generate 2 energy per tick.")
                        .comment("")
                        .comment("Now the next signal of strength 15 will cause the generator to generate 80/7= 11.4 = 12 (rounded up)")
                        .comment("energy per tick.")
                .defineList("sag_energy_rates", DEFAULT_SAG_ENERGY_RATES, null, e -> true);

        this.charging_rack_charge_rate = builder
                .comment("---")
                .comment("How much energy a charging rack may transfer to an item per tick.")
                .defineInRange("charging_rack_charge_rate", 256, 0, Integer.MAX_VALUE);
    }

    /**
     * Hard-coded and not part of the spec, so it cannot be changed from the config file.
     */
    public int gun_max_energy_capacity() {
        return 256_000;
    }

    public int gun_min_energy_per_shot() {
        return 256; // shots per full battery: 256000 / 256 = 1000
    }

    /**
     * Returns the loaded value, which lies in 0..Integer.MAX_VALUE per the range defined in init.
     */
    public int sag_ticks_to_generate() {
        return sag_ticks_to_generate.get();
    }

    /**
     * Position in the returned list maps to signal strength minus one, as in the defaults.
     */
    public List<? extends Integer> sag_energy_rates() {
        return sag_energy_rates.get();
    }

    /**
     * Per-tick cap on energy moved into one item, 0 or more per the range in init.
     */
    public int charging_rack_charge_rate() {
        return charging_rack_charge_rate.get();
    }

    /**
     * Always true, so loot of gun modules cannot be switched off through the config.
     */
    public boolean gun_modules_loot_enabled() {
        return true;
    }

    /**
     * Creating the instance runs init, so the spec is complete once this class is loaded.
     */
    public static final EpodServerConfig INSTANCE = new EpodServerConfig();
}
