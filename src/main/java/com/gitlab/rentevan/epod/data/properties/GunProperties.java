/*
 * Holds the stats of a dislocator gun and its projectile, with bounds, defaults and a codec for
 * serialisation. Every construction caps each numeric field's magnitude at its maximum but keeps
 * its sign, so a single entry can act as a negative modifier. combined adds a sequence of entries
 * field by field, clamps the totals between each field's minimum and maximum, and merges the
 * projectiles through ProjectileProperties.combined. generate rolls a random gun by handing out
 * points across the nine attributes and mapping each attribute's points to a fraction of its
 * range.
 */
package com.gitlab.rentevan.epod.data.properties;

import com.gitlab.rentevan.epod.config.EpodServerConfig;
import com.gitlab.rentevan.epod.utils.PointUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Random;

/**
 * dislocator gun properties
 */
public record GunProperties(double range, double scope, double recoil, double firerate, int chargeDuration, int useDuration, int energyCapacity, int energyPerShot, ProjectileProperties projectile) {
    private static final Random RNG = new Random();
    /**
     * Total points that generate hands out, drawn from 33 to 100 inclusive using the shared RNG
     * above.
     */
    private static final int MIN_POINTS = 33;
    private static final int MAX_POINTS = 100;

    public static final double MIN_RANGE = 20;
    public static final double MAX_RANGE = 200;
    public static final double DEFAULT_RANGE = 30;
    public static final double MIN_SCOPE = 0;
    public static final double MAX_SCOPE = 0.65d;
    public static final double DEFAULT_SCOPE = 0.1d;
    public static final double MIN_RECOIL = 5;
    public static final double MAX_RECOIL = 25;
    /**
     * The default recoil sits 25% of the way up its range: 5 + 20 × 0.25 = 10.
     */
    public static final double DEFAULT_RECOIL = MIN_RECOIL + (MAX_RECOIL - MIN_RECOIL) * (25 / 100d);
    public static final double MIN_FIRERATE = 0;
    public static final double MAX_FIRERATE = 400;
    /**
     * The same formula at 0%, so the default fire rate equals the minimum, 0.
     */
    public static final double DEFAULT_FIRERATE = MIN_FIRERATE + (MAX_FIRERATE - MIN_FIRERATE) * (0 / 100d);
    public static final int MIN_CHARGE_DURATION = 0;
    public static final int MAX_CHARGE_DURATION = 60;
    public static final int DEFAULT_CHARGE_DURATION = 20;
    public static final int MIN_USE_DURATION = 0;
    public static final int MAX_USE_DURATION = 800;
    public static final int DEFAULT_USE_DURATION = 100;
    public static final double ENERGY_CAPACITY_SCALING = 0.1d;
    public static final int MIN_ENERGY_CAPACITY = 0;
    /**
     * Read from the server config once, when this class initializes, so the config has to be
     * loaded by then. Later config changes don't reach this constant or the ones derived from it.
     */
    public static final int MAX_ENERGY_CAPACITY = EpodServerConfig.INSTANCE.gun_max_energy_capacity();
    /**
     * The default capacity is a tenth of the configured maximum, truncated: a maximum of 10000
     * gives 1000.
     */
    public static final int DEFAULT_ENERGY_CAPACITY = (int) (MAX_ENERGY_CAPACITY * ENERGY_CAPACITY_SCALING);
    public static final int ENERGY_PER_SHOT_SCALING = 10;
    public static final int MIN_ENERGY_PER_SHOT = EpodServerConfig.INSTANCE.gun_min_energy_per_shot();
    /**
     * Per-shot cost runs from the configured minimum up to ten times it, and the default is a
     * quarter of that maximum: a minimum of 8 gives a maximum of 80 and a default of 20.
     */
    public static final int MAX_ENERGY_PER_SHOT = MIN_ENERGY_PER_SHOT * ENERGY_PER_SHOT_SCALING;
    public static final int DEFAULT_ENERGY_PER_SHOT = MAX_ENERGY_PER_SHOT / 4;
    public static final ProjectileProperties DEFAULT_PROJECTILE = ProjectileProperties.DEFAULT;
    public static final ProjectileProperties EMPTY_PROJECTILE = ProjectileProperties.EMPTY;
    public static final GunProperties DEFAULT = new GunProperties(
        DEFAULT_RANGE,
        DEFAULT_SCOPE,
        DEFAULT_RECOIL,
        DEFAULT_FIRERATE,
        DEFAULT_CHARGE_DURATION,
        DEFAULT_USE_DURATION,
        DEFAULT_ENERGY_CAPACITY,
        DEFAULT_ENERGY_PER_SHOT,
        DEFAULT_PROJECTILE);
    /**
     * All zeros with the empty projectile; combined starts from this when it is given no entries.
     */
    public static final GunProperties EMPTY = new GunProperties(0, 0, 0, 0, 0, 0, 0, 0, EMPTY_PROJECTILE);
    public static final int RECOIL_TICKS = 6;
    public static final int POST_RECOIL_TICKS = 17;
    public static final int CHARGE_STEPS = 3;

    /**
     * Absent fields fall back to the minimum or to zero, not to DEFAULT. For example, a missing
     * range decodes as 20 rather than 30, and a missing projectile decodes as EMPTY_PROJECTILE.
     * Decoded values then pass through the clamping constructor.
     */
    public static final Codec<GunProperties> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.DOUBLE.optionalFieldOf("range", MIN_RANGE).forGetter(GunProperties::range),
        Codec.DOUBLE.optionalFieldOf("scope", 0d).forGetter(GunProperties::scope),
        Codec.DOUBLE.optionalFieldOf("recoil", MIN_RECOIL).forGetter(GunProperties::recoil),
        Codec.DOUBLE.optionalFieldOf("firerate", 0d).forGetter(GunProperties::firerate),
        Codec.INT.optionalFieldOf("chargeDuration", 0).forGetter(GunProperties::chargeDuration),
        Codec.INT.optionalFieldOf("useDuration", 0).forGetter(GunProperties::useDuration),
        Codec.INT.optionalFieldOf("energyCapacity", 0).forGetter(GunProperties::energyCapacity),
        Codec.INT.optionalFieldOf("energyPerShot", MIN_ENERGY_PER_SHOT).forGetter(GunProperties::energyPerShot),
        ProjectileProperties.CODEC.optionalFieldOf("projectile", EMPTY_PROJECTILE).forGetter(GunProperties::projectile)
    ).apply(instance, GunProperties::new));

    /**
     * Only the maximum is enforced here, never the minimum: range 250 becomes 200, -250 becomes
     * -200, and 5 stays 5 even though MIN_RANGE is 20. The integer fields follow the same rule, so
     * chargeDuration 90 becomes 60.
     */
    public GunProperties(double range, double scope, double recoil, double firerate, int chargeDuration, int useDuration, int energyCapacity, int energyPerShot, ProjectileProperties projectile) {
        // values only have their magnitude limited, negative values (modifiers) keep their sign
        this.range = range < 0d
            ? -Math.clamp(-range, 0d, MAX_RANGE)
            : Math.clamp(range, 0d, MAX_RANGE);

        this.scope = scope < 0d
            ? -Math.clamp(-scope, 0d, MAX_SCOPE)
            : Math.clamp(scope, 0d, MAX_SCOPE);

        this.recoil = recoil < 0d
            ? -Math.clamp(-recoil, 0d, MAX_RECOIL)
            : Math.clamp(recoil, 0d, MAX_RECOIL);

        this.firerate = firerate < 0d
            ? -Math.clamp(-firerate, 0d, MAX_FIRERATE)
            : Math.clamp(firerate, 0d, MAX_FIRERATE);

        this.chargeDuration = chargeDuration < 0
            ? -Math.clamp(-chargeDuration, 0, MAX_CHARGE_DURATION)
            : Math.clamp(chargeDuration, 0, MAX_CHARGE_DURATION);

        this.useDuration = useDuration < 0
            ? -Math.clamp(-useDuration, 0, MAX_USE_DURATION)
            : Math.clamp(useDuration, 0, MAX_USE_DURATION);

        this.energyCapacity = energyCapacity < 0
            ? -Math.clamp(-energyCapacity, 0, MAX_ENERGY_CAPACITY)
            : Math.clamp(energyCapacity, 0, MAX_ENERGY_CAPACITY);

        this.energyPerShot = energyPerShot < 0
            ? -Math.clamp(-energyPerShot, 0, MAX_ENERGY_PER_SHOT)
            : Math.clamp(energyPerShot, 0, MAX_ENERGY_PER_SHOT);

        // The projectile is stored as given, with no bounds applied.
        this.projectile = projectile;
    }

    /**
     * Adds up every field over all entries, then clamps each total between its minimum and
     * maximum. Ranges of 30 and -15 total 15, which is raised to 20, while 150 and 100 total 250,
     * which is capped at 200. An empty iterable combines EMPTY alone, which clamps to the
     * minimums, such as range 20 and recoil 5.
     */
    public static GunProperties combined(Iterable<GunProperties> properties) {
        var it       = properties.iterator();
        var props    = it.hasNext() ? it.next() : EMPTY;
        var range    = props.range();
        var scope    = props.scope();
        var recoil   = props.recoil();
        var firerate = props.firerate();
        var charge   = props.chargeDuration();
        var use      = props.useDuration();
        var cap      = props.energyCapacity();
        var epshot   = props.energyPerShot();
        // Collects every entry's projectile in iteration order, the first one included, for
        // ProjectileProperties.combined.
        var proj     = new ArrayList<ProjectileProperties>();
        proj.add(props.projectile());

        while(it.hasNext()) {
            props = it.next();
            range    += props.range();
            scope    += props.scope();
            recoil   += props.recoil();
            firerate += props.firerate();
            charge   += props.chargeDuration();
            use      += props.useDuration();
            cap      += props.energyCapacity();
            epshot   += props.energyPerShot();
            proj.add(props.projectile());
        }

        return new GunProperties(
            Math.clamp(range, MIN_RANGE, MAX_RANGE),
            Math.clamp(scope, MIN_SCOPE, MAX_SCOPE),
            Math.clamp(recoil, MIN_RECOIL, MAX_RECOIL),
            Math.clamp(firerate, MIN_FIRERATE, MAX_FIRERATE),
            Math.clamp(charge, MIN_CHARGE_DURATION, MAX_CHARGE_DURATION),
            Math.clamp(use, MIN_USE_DURATION, MAX_USE_DURATION),
            Math.clamp(cap, MIN_ENERGY_CAPACITY, MAX_ENERGY_CAPACITY),
            Math.clamp(epshot, MIN_ENERGY_PER_SHOT, MAX_ENERGY_PER_SHOT),
            ProjectileProperties.combined(proj));
    }

    /**
     * nextInt's upper bound is exclusive, hence the +1 that lets MAX_POINTS be drawn. Each
     * attribute becomes its minimum plus its points, taken as a percentage of its span: 50 range
     * points give 20 + 180 × 0.5 = 110. The integer attributes are rounded, so 25 charge points
     * give round(60 × 0.25) = 15.
     */
    public static GunProperties generate() {
        // 9 gun property attributes
        var points  = PointUtils.distribute(9, RNG.nextInt(MIN_POINTS, MAX_POINTS + 1));
        // The projectile keeps the default colour and hit effect with a fixed 200. Its third value
        // runs from 0.05 at 0 points to 1.0 at 100 points.
        return new GunProperties(
            MIN_RANGE + (MAX_RANGE - MIN_RANGE) * (points[0] / 100d),
            MIN_SCOPE + (MAX_SCOPE - MIN_SCOPE) * (points[1] / 100d),
            MIN_RECOIL + (MAX_RECOIL - MIN_RECOIL) * (points[2] / 100d),
            MIN_FIRERATE + (MAX_FIRERATE - MIN_FIRERATE) * (points[3] / 100d),
            MIN_CHARGE_DURATION + (int) Math.round((MAX_CHARGE_DURATION - MIN_CHARGE_DURATION) * (points[4] / 100d)),
            MIN_USE_DURATION + (int) Math.round((MAX_USE_DURATION - MIN_USE_DURATION) * (points[5] / 100d)),
            MIN_ENERGY_CAPACITY + (int) Math.round((MAX_ENERGY_CAPACITY - MIN_ENERGY_CAPACITY) * (points[6] / 100d)),
            MIN_ENERGY_PER_SHOT + (int) Math.round((MAX_ENERGY_PER_SHOT - MIN_ENERGY_PER_SHOT) * (points[7] / 100d)),
            new ProjectileProperties(
                ProjectileProperties.DEFAULT_COLOR,
                200d,
                0.05d + 0.95d * (points[8] / 100d),
                ProjectileProperties.DEFAULT_HIT_EFFECT));
    }
}
