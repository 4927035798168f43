/*
 * A fixed set of beam hit effects, each forwarding every IBeamHitEffect call to its handler and
 * carrying a loot weight and an energy cost factor. Values are serialized by ordinal, so
 * reordering or inserting constants changes what stored numbers decode to.
 */
package com.gitlab.rentevan.epod.data.effect;

import com.gitlab.rentevan.epod.data.effect.effects.DamageEffect;
import com.gitlab.rentevan.epod.data.effect.effects.DislocationEffect;
import com.gitlab.rentevan.epod.data.effect.effects.EmptyEffect;
import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;
import com.gitlab.rentevan.epod.data.simple.ColorARGB;
import com.mojang.serialization.Codec;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public enum BeamHitEffect implements IBeamHitEffect {
  EMPTY(new EmptyEffect(), 30),
  /**
   * Weight 0 with cost 0.8, against DAMAGE's 15 and 0.4; EMPTY takes the two-argument constructor,
   * so its cost factor is 0.
   */
  DISLOCATE(new DislocationEffect(), 0, 0.8f),
  DAMAGE(new DamageEffect(), 15, 0.4f)
  ;

  /**
   * An index outside 0..2 throws ArrayIndexOutOfBoundsException rather than yielding a value.
   */
  private static BeamHitEffect from(int index) {
    return BeamHitEffect.values()[index];
  }
  
  public static final Codec<BeamHitEffect> CODEC = Codec.INT.xmap(BeamHitEffect::from, Enum::ordinal);
    
  private final IBeamHitEffect handler;
  private final int lootWeight;
  private final float energyCostFactor;
  
  /**
   * Delegates with loot weight 0 and cost factor 0.
   */
  private BeamHitEffect(IBeamHitEffect handler) {
    this(handler, 0);
  }
  
  private BeamHitEffect(IBeamHitEffect handler, int lootWeight) {
    this(handler, lootWeight, 0.00f);
  }
  
  private BeamHitEffect(IBeamHitEffect handler, int lootWeight, float energyCostFactor) {
    this.handler = handler;
    this.lootWeight = lootWeight;
    this.energyCostFactor = energyCostFactor;
  }

  public int lootWeight() {
    return lootWeight;
  }

  public float energyCostFactor() {
    return energyCostFactor;
  }

  @Override
  public ColorARGB mutateColor(ColorARGB color) {
    return this.handler.mutateColor(color);
  }

  @Override
  public void onBlockHit(ProjectileProperties beamProps, LivingEntity source, BlockHitResult hit) {
    this.handler.onBlockHit(beamProps, source, hit);
  }

  @Override
  public void onEntityHit(ProjectileProperties beamProps, LivingEntity source, EntityHitResult hit) {
    this.handler.onEntityHit(beamProps, source, hit);
  }

  @Override
  public boolean canHitEntities() {
    return this.handler.canHitEntities();
  }

}
