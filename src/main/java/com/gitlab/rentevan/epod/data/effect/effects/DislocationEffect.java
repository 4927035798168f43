/*
 * A beam hit effect that swaps the beam colour for a fixed one and, on a block hit, starts a
 * VoidBlock spread at the struck block, scaled by beam strength.
 */
package com.gitlab.rentevan.epod.data.effect.effects;

import com.gitlab.rentevan.epod.data.effect.IBeamHitEffect;
import com.gitlab.rentevan.epod.data.properties.ProjectileProperties;
import com.gitlab.rentevan.epod.data.simple.ColorARGB;
import com.gitlab.rentevan.epod.world.block.VoidBlock;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class DislocationEffect implements IBeamHitEffect {
    @Override
    public ColorARGB mutateColor(ColorARGB color) {
        return new ColorARGB(0xBBCC00FF);
    }

    @Override
    public void onBlockHit(ProjectileProperties beamProps, LivingEntity source, BlockHitResult hit) {
        // The first amount truncates to 0 below strength 0.5 and to 1 from there on. The second is
        // 14 times strength, so 0.3 gives 0 and 4, and 0.5 gives 1 and 7. The struck face is
        // reversed so the direction points into the block.
        if(hit.getType() == HitResult.Type.BLOCK)
            VoidBlock.startSpread(
                source,
                hit.getBlockPos(),
                (int) (1 * Math.min(1, 2 * beamProps.strength())),
                (int) (14 * beamProps.strength()),
                hit.getDirection().getOpposite());
    }
}
