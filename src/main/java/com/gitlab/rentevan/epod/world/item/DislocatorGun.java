/*
 * Implements a beam gun item whose stats come from merging a core property set with up to
 * MAX_GUN_MODS module property sets stored on the stack, and whose charge is kept in a separate
 * stack component. Using it starts an open-ended use. On each server tick, onUseTick either aborts
 * with a cooldown when energy is short or the use window has passed, or, once charging is done,
 * fires as many shots as the firerate allows. Release fires one shot only for zero-firerate guns
 * that finished charging. Every shot ray-casts, applies hit effects, spawns a beam entity,
 * notifies nearby players, drains energy and kicks the view up.
 */
package com.gitlab.rentevan.epod.world.item;

import com.gitlab.rentevan.epod.Epod;
import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.client.EpodClient;
import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.data.properties.GunProperties;
import com.gitlab.rentevan.epod.network.payload.s2c.GunShotPayload;
import com.gitlab.rentevan.epod.utils.DataComponentUtils;
import com.gitlab.rentevan.epod.utils.EpodLang;
import com.gitlab.rentevan.epod.utils.ProgressBar;
import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.entity.LivingEntityPatch;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class DislocatorGun extends Item {
    /**
     * Upper bound on stored modules; it also limits the GUN_MODS codec to lists of 0 to 4 entries.
     */
    public static final int MAX_GUN_MODS = 4;

    /**
     * Current charge, persisted with the stack; readers treat a missing value as 0.
     */
    public static final DataComponentType<Integer> GUN_ENERGY =
            DataComponentUtils.register("gun_energy", DataComponentUtils.persist(Codec.INT));

    /**
     * Installed module property sets, persisted; getProps merges them after CORE_MOD in list
     * order.
     */
    public static final DataComponentType<List<GunProperties>> GUN_MODS =
            DataComponentUtils.register("gun_mods", DataComponentUtils
                    .persist(GunProperties.CODEC.listOf(0, MAX_GUN_MODS)));

    public static final List<GunProperties> DEFAULT_GUN_MODS = List
            .of();

    /**
     * Always placed first in getProps, so a gun with no modules still has a full stat set.
     */
    public static final GunProperties CORE_MOD = GunProperties.DEFAULT;

    public static final int BAR_COLOR_RECHARGE_TICKS = 40;

    /**
     * CONT_USE and FAIL_USE are passed in the remainingUseDuration slot of releaseUsing to mark
     * internal calls: a continuous-fire shot and an aborted use. Both are negative and far below
     * any countdown the game passes, which starts at getUseDuration.
     */
    protected static final int CONT_USE = -999999;
    protected static final int FAIL_USE = -999998; // see releaseUsing() below
    /**
     * The bar goes from green at the start of a use to red when useDuration is reached.
     */
    protected static final int MIN_CHARGE_BAR_COLOR = 0x00FF00;
    protected static final int MAX_CHARGE_BAR_COLOR = 0xFF0000;
    /**
     * Character width of every stat bar in the tooltips, also used by DislocatorGunModule.
     */
    protected static final int STATS_CHAR_COUNT = 5;
    /**
     * At 20 ticks per second a minute is 1200 ticks, so firerate is read as shots per minute.
     */
    private static final double TICKS_TO_MINUTES = 1.0 / 1200.0;

    /**
     * A fresh gun starts with no energy and no modules, and does not stack.
     */
    public DislocatorGun() {
        this(new Item.Properties()
                .component(GUN_ENERGY, 0)
                .component(GUN_MODS, DEFAULT_GUN_MODS)
                .stacksTo(1));
    }

    public DislocatorGun(Item.Properties properties) {
        super(properties);
    }

    /**
     * Energy is set to the capacity of the module-free stats, since the default stack has no
     * modules.
     */
    public ItemStack getDefaultInstanceCharged() {
        var itemStack = getDefaultInstance();
        itemStack.set(GUN_ENERGY, getProps(itemStack).energyCapacity());
        return itemStack;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
        return false;
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return false;
    }

    /**
     * Fills the 13-pixel item bar in proportion to charge, with rounding; for example, 50 of 100
     * energy gives 6.5, rounded to 7.
     */
    @Override
    public int getBarWidth(ItemStack stack) {
        return Math.round(getEnergy(stack) * 13.0f / getProps(stack).energyCapacity());
    }

    /**
     * The bar shows only while the gun is below full charge.
     */
    @Override
    public boolean isBarVisible(ItemStack stack) {
        return getEnergy(stack) < getProps(stack).energyCapacity();
    }

    /**
     * Colors by how far the current use has progressed, not by energy. The progress comes from
     * EpodClient.gunUseTicks, a single client-side counter set for the local player, so it is the
     * same for every gun stack drawn.
     */
    @Override
    public int getBarColor(ItemStack stack) {
        var gunProps = getProps(stack);
        // Progress is clamped to 1 and is 0 when useDuration is not positive, which also avoids
        // dividing by zero.
        var f = gunProps.useDuration() > 0
                ? Math.min(1.0f, (float) EpodClient.gunUseTicks / gunProps.useDuration())
                : 0f;

        // The red, green and blue bytes are blended separately; at f = 0.5, red is 0 + 255 * 0.5
        // -> 127 and green is 255 - 127 = 128, giving 0x7F8000.
        return colorTo(MIN_CHARGE_BAR_COLOR, MAX_CHARGE_BAR_COLOR, 16, f)
                | colorTo(MIN_CHARGE_BAR_COLOR, MAX_CHARGE_BAR_COLOR, 8, f)
                | colorTo(MIN_CHARGE_BAR_COLOR, MAX_CHARGE_BAR_COLOR, 0, f);
    }

    /**
     * Takes the byte at shift from both colors, moves from c1 toward c2 by fraction f with
     * truncation toward zero, and puts the result back at the same shift.
     */
    private static int colorTo(int from, int to, int shift, float f) {
        var c1 = from >> shift & 0xFF;
        var c2 = to >> shift & 0xFF;
        return (c1 + (int) ((c2 - c1) * f)) << shift;
    }

    /**
     * Effectively endless, so the use never runs out on its own; the real limit is
     * props.useDuration, enforced in onUseTick.
     */
    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity entity) {
        return 10000000;
    }

    /**
     * While on cooldown the use is not started, but the hand still returns a consume result. Off
     * cooldown on the server, shotTick is reset to -1 so that the first charged tick fires at
     * once.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!player.getCooldowns().isOnCooldown(this)) {
            if (!level.isClientSide && player instanceof LivingEntityPatch livingEntityToPatch) {
                livingEntityToPatch.getScopeState(hand).shotTick = -1;
            }

            player.startUsingItem(hand);
        }

        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntityUsingItem, ItemStack itemStack, int remainingUseDuration) {
        if (!level.isClientSide) {
            var useTicks = livingEntityUsingItem.getTicksUsingItem();
            var props = getProps(itemStack);

            // Aborts when a shot can no longer be paid for or the hold has exceeded useDuration;
            // FAIL_USE makes releaseUsing apply a cooldown and a click sound instead of firing.
            if (getEnergy(itemStack) < props.energyPerShot()
                    || useTicks > props.useDuration()) {
                releaseUsing(itemStack, level, livingEntityUsingItem, FAIL_USE);
                livingEntityUsingItem.stopUsingItem();
            } else if (props.firerate() > 0 && useTicks >= props.chargeDuration()) {
                // Without a LivingEntityPatch there is no shot timer, so one shot fires on every
                // charged tick.
                var shots = 1;

                if (livingEntityUsingItem instanceof LivingEntityPatch livingEntityToPatch) {
                    var shotTick = livingEntityToPatch.getScopeState(livingEntityUsingItem.getUsedItemHand()).shotTick;

                    // A shotTick of -1 means no shot yet this use, which keeps shots at 1.
                    // Otherwise shots accrue from the ticks since the last shot: at firerate 600,
                    // 600 / 1200 = 0.5 per tick, so one tick gives 0 and two ticks give 1.
                    if (shotTick >= 0) {
                        var holdTicks = livingEntityUsingItem.tickCount - shotTick;
                        shots = (int) (holdTicks * TICKS_TO_MINUTES * props.firerate());
                    }
                }

                // The timer advances only when at least one shot fires, so ticks that yield a
                // fraction keep adding up; a high firerate can fire several shots in one tick, for
                // example 2 per tick at 2400.
                if (shots > 0) {
                    if (livingEntityUsingItem instanceof LivingEntityPatch livingEntityToPatch) {
                        livingEntityToPatch.getScopeState(livingEntityUsingItem.getUsedItemHand()).shotTick = livingEntityUsingItem.tickCount;
                    }

                    // Each shot goes through releaseUsing with CONT_USE, which skips the charge
                    // and firerate checks.
                    for (; shots > 0; --shots) {
                        releaseUsing(itemStack, level, livingEntityUsingItem, CONT_USE);
                    }
                }
            }
        } else if (livingEntityUsingItem instanceof Player player
                && player.isLocalPlayer()) {
            EpodClient.gunUseTicks = livingEntityUsingItem.getTicksUsingItem();
        }
    }

    /**
     * Handles real releases from the game as well as the internal CONT_USE and FAIL_USE calls; it
     * acts only for a server player.
     */
    @Override
    public void releaseUsing(ItemStack itemStack, Level level, LivingEntity livingEntityUsingItem, int remainingUseDuration) {
        if (!level.isClientSide && livingEntityUsingItem instanceof ServerPlayer player) {
            var props = getProps(itemStack);

            if (remainingUseDuration == FAIL_USE) {
                // Cooldown is twice the longer of charge time and ticks between shots, with a
                // minimum of 6. For example, charge 10 and firerate 600 give max(10, 1200 / 600 =
                // 2) = 10, doubled to 20 ticks, while charge 0 and firerate 0 give 6.
                player.getCooldowns().addCooldown(this, (int) Math.max(6, 2 * Math.max(props.chargeDuration(),
                        props.firerate() > 0 ? 1200.0 / props.firerate() : 0)));
                level.playSound(null, livingEntityUsingItem.blockPosition(), SoundEvents.COMPARATOR_CLICK,
                        SoundSource.AMBIENT, 1f, 1.5f);
            } else {
                // A real release fires only for a zero-firerate gun held at least chargeDuration
                // ticks; CONT_USE always passes.
                if (props.firerate() != 0 || player.getTicksUsingItem() < props.chargeDuration()) {
                    if (remainingUseDuration != CONT_USE) { return; }
                }

                shoot(level, player, player.getUsedItemHand(), props);
                // Energy is taken after the shot and clamped at zero.
                setEnergy(itemStack, Math.max(0, getEnergy(itemStack) - props.energyPerShot()));
                recoil(livingEntityUsingItem);
            }
        }
    }

    /**
     * With Ctrl held, lists every merged stat as a bar scaled by its GunProperties maximum;
     * otherwise it shows only energy, module count and a details hint.
     */
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext,
            List<Component> list, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, list, tooltipFlag);
        var gunProps = getProps(itemStack);

        if (Screen.hasControlDown()) {
            // Energy lines appear only for guns whose shots cost energy.
            if (gunProps.energyPerShot() > 0) {
                list.add(EpodLang.UNIT_ENERGY.get().copy()
                        .append(String.valueOf(getEnergy(itemStack)))
                        .append("/")
                        .append(String.valueOf(gunProps.energyCapacity())));
            }

            list.add(EpodLang.UNIT_MODS.get().copy()
                    .append(Component.literal(ProgressBar.create(getMods(itemStack).size(), MAX_GUN_MODS))));

            if (gunProps.projectile().hitEffect() != BeamHitEffect.EMPTY) {
                list.add(EpodLang.UNIT_EFFECT.get().copy()
                        .append(EpodLang.hitEffect(gunProps.projectile().hitEffect())));
            }

            // Each bar uses the stat divided by its maximum as the fill fraction.
            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, (double) gunProps.chargeDuration() / GunProperties.MAX_CHARGE_DURATION))
                    .append(" ").append(EpodLang.UNIT_CHARGE_DURATION.get()));

            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, (double) gunProps.useDuration() / GunProperties.MAX_USE_DURATION))
                    .append(" ").append(EpodLang.UNIT_USE_DURATION.get()));

            if (gunProps.energyPerShot() > 0) {
                list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, (double) gunProps.energyCapacity() / GunProperties.MAX_ENERGY_CAPACITY))
                        .append(" ").append(EpodLang.UNIT_ENERGY_CAPACITY.get()));

                list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, (double) gunProps.energyPerShot() / GunProperties.MAX_ENERGY_PER_SHOT))
                        .append(" ").append(EpodLang.UNIT_ENERGY_PER_SHOT.get()));
            }

            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, gunProps.firerate() / GunProperties.MAX_FIRERATE))
                    .append(" ").append(EpodLang.UNIT_FIRERATE.get()));

            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, gunProps.range() / GunProperties.MAX_RANGE))
                    .append(" ").append(EpodLang.UNIT_RANGE.get()));

            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, gunProps.recoil() / GunProperties.MAX_RECOIL))
                    .append(" ").append(EpodLang.UNIT_RECOIL.get()));

            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, gunProps.scope() / GunProperties.MAX_SCOPE))
                    .append(" ").append(EpodLang.UNIT_SCOPE.get()));

            // Strength has no named maximum and is compared against 1.0.
            list.add(Component.literal(ProgressBar.create(STATS_CHAR_COUNT, gunProps.projectile().strength() / 1.0))
                    .append(" ").append(EpodLang.UNIT_STRENGTH.get()));

            // In the smithing screen, adds one downgrade hint per installed module, at most three.
            if (Minecraft.getInstance().screen instanceof SmithingScreen) {
                var modsCount = getMods(itemStack).size();

                if (modsCount > 0) {
                    list.add(EpodLang.TOOLTIP_DETAILS_GUN_MODULE_DOWNGRADE_1.get());

                    if (modsCount > 1) {
                        list.add(EpodLang.TOOLTIP_DETAILS_GUN_MODULE_DOWNGRADE_2.get());
                    
                        if (modsCount > 2) {
                            list.add(EpodLang.TOOLTIP_DETAILS_GUN_MODULE_DOWNGRADE_3.get());
                        }
                    }
                }
            }
        } else {
            // Here energy is formatted with its unit rather than as bare numbers.
            if (gunProps.energyPerShot() > 0) {
                list.add(EpodLang.UNIT_ENERGY.get().copy()
                        .append(EpodLang.energyWithUnit(getEnergy(itemStack)))
                        .append("/").append(EpodLang.energyWithUnit(gunProps.energyCapacity())));
            }

            list.add(EpodLang.UNIT_MODS.get().copy()
                    .append(Component.literal(ProgressBar.create(getMods(itemStack).size(), MAX_GUN_MODS))));

            list.add(EpodLang.TOOLTIP_DETAILS.get());
        }
    }

    /**
     * Builds a new list on each call, with CORE_MOD first and then the stored modules, merged by
     * GunProperties.combined. A stack without the component yields the core stats alone.
     */
    public static GunProperties getProps(ItemStack itemStack) {
        var mods = new ArrayList<GunProperties>();
        mods.add(CORE_MOD);
        mods.addAll(itemStack.getOrDefault(GUN_MODS, DEFAULT_GUN_MODS));
        return GunProperties.combined(mods);
    }

    public static List<GunProperties> getMods(ItemStack stack) {
        return stack.getOrDefault(GUN_MODS, DEFAULT_GUN_MODS);
    }

    /**
     * Does no range check; releaseUsing clamps at zero before calling.
     */
    public static int setEnergy(ItemStack itemStack, int energy) {
        return itemStack.set(GUN_ENERGY, energy);
    }

    /**
     * Missing energy counts as 0.
     */
    public static int getEnergy(ItemStack itemStack) {
        return itemStack.getOrDefault(GUN_ENERGY, 0);
    }

    /**
     * Estimates where the beam leaves the body from eye height alone. For a standing entity with
     * eye height 1.62, the point is 1.458 above the feet, 0.275 to the side of the hand in use and
     * 1.215 along the view.
     */
    public static Vec3 estimateProjectileOrigin(Entity entity, InteractionHand hand) {
        var estSize = entity.getEyePosition().subtract(entity.position()).length();
        // When swimming the body lies along the facing direction, so that horizontal direction
        // serves as up.
        var up = entity.getPose() == Pose.SWIMMING ? Vec3.directionFromRotation(0, entity.getYRot()) : new Vec3(0, 1, 0);
        var chest = entity.position().add(up.scale(estSize * .9));
        var side = Vec3.ZERO;

        // A swimmer's chest is also moved by the eye offset and the size is doubled, pushing the
        // side and forward offsets further out.
        if (entity.getPose() == Pose.SWIMMING) {
            chest = chest.add(entity.getEyePosition().subtract(entity.position()));
            estSize *= 2;
        }

        if (entity instanceof LivingEntity livingEntity) {
            var rightHand = livingEntity.getMainArm() == HumanoidArm.RIGHT;
            var mainHand = hand == InteractionHand.MAIN_HAND;
            // Turns 90 degrees from facing, +90 when the hand in use is on the entity's right
            // (main hand of a right-armed entity, or off hand of a left-armed one) and -90
            // otherwise. Non-living entities get no side offset.
            side = Vec3.directionFromRotation(0, entity.getYRot()
                    + ((mainHand && rightHand) || (!mainHand && !rightHand) ? 90 : -90));
        }

        return chest.add(side.scale(estSize * .17)).add(entity.getViewVector(1f).scale(estSize * .75));
    }

    /**
     * The block ray sets the maximum reach; an entity on the way counts only if it is closer to
     * the player than the block hit.
     */
    protected void shoot(Level level, ServerPlayer player, InteractionHand hand, GunProperties gunProps) {
        if (!level.isClientSide) {
            var hit = getBlockHitResult(level, player, ClipContext.Fluid.NONE, gunProps.range());
            var hasHit = false;

            var beam = EpodRegistries.Entities.BEAM_PROJECTILE.get().create(level);
            var beamProps = gunProps.projectile();
            beam.setBeamProperties(beamProps);
            beam.setOrigin(estimateProjectileOrigin(player, hand));
            beam.setPos(beam.getOrigin());

            if (beamProps.hitEffect().canHitEntities()) {
                // Entities are searched from the beam origin to the block hit location.
                var entityHit = getEntityHitResult(level, beam, hit.getLocation(), hit.distanceTo(player));

                if (entityHit != null && entityHit.getType() == HitResult.Type.ENTITY) {
                    if (entityHit.distanceTo(player) < hit.distanceTo(player)) {
                        gunProps.projectile().hitEffect().onEntityHit(beamProps, player, entityHit);
                        beam.setTarget(entityHit.getLocation());
                        hasHit = true;
                    }
                }
            }

            // A ray that misses still ends the beam at full range; block effects apply only to a
            // real block hit.
            if (!hasHit) {
                if (hit.getType() == HitResult.Type.BLOCK) {
                    beamProps.hitEffect().onBlockHit(beamProps, player, hit);
                }

                beam.setTarget(hit.getLocation());
            }

            // The timestamp and payload are sent only once the entity is in the world and has its
            // id; the sound plays either way.
            if (level.addFreshEntity(beam)) {
                beam.setBeamTimeOfShot(Util.getNanos());

                Epod.NETWORK.sendToNearbyPlayers(player,
                    new GunShotPayload(
                        player.getId(),
                        beam.getId(),
                        hand,
                        beam.getTarget()
                    )
                );
            } else {
                Epod.LOG.error("failed to add beam projectile entity to world!");
            }

            level.playSound(null, player.blockPosition(), EpodRegistries.Sounds.DISLOCATOR_GUN_SHOT.get(),
                    SoundSource.AMBIENT, .5f, 1.75f);
        }
    }

    protected static void recoil(LivingEntity livingEntityUsingItem) {
        // Kicks the pitch up (negative) by the gun's recoil stat, no further than straight up.
        livingEntityUsingItem.setXRot(Math.max(-90f, livingEntityUsingItem.getXRot()
                - (float) getProps(livingEntityUsingItem.getUseItem()).recoil()));
    }

    /**
     * Casts from the eyes along the current look for range blocks, using block outline shapes and
     * the given fluid mode, with the player as the context entity.
     */
    protected static BlockHitResult getBlockHitResult(Level level, Player player,
            ClipContext.Fluid fluidMode, double range) {
        var eyes = player.getEyePosition();
        var view = eyes.add(player.calculateViewVector(player.getXRot(), player.getYRot()).scale(range));
        return level.clip(new ClipContext(eyes, view, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    /**
     * Searches along the line from the beam's current position, which is its estimated origin, to
     * the given end point, with the beam as the moving entity.
     */
    protected static EntityHitResult getEntityHitResult(Level level, BeamProjectile beam, Vec3 to, double distance) {
        var from = beam.position();

        // The box covers the beam's whole path, and only pickable non-spectators count; null means
        // nothing was hit.
        return ProjectileUtil.getEntityHitResult(level, beam, from, to,
            beam.getBoundingBox().expandTowards(to.subtract(from)), e -> !e.isSpectator() && e.isPickable());
    }
}
