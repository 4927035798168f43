/*
 * Draws a beam projectile as one flat-colored box, rebuilt each frame from the entity's origin,
 * direction and progress. The pose is moved from the entity's position back to the beam origin,
 * rotated so local +Y points along the beam direction, and twisted about that axis by the distance
 * traveled. It is then moved out to the traveled distance, where the box is thinned and stretched.
 * Nothing is drawn while the shot time is negative or once the traveled distance reaches the max
 * distance.
 */
package com.gitlab.rentevan.epod.client.renderer;

import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class BeamProjectileRenderer extends EntityRenderer<BeamProjectile> {
    /**
     * Twist in radians per block of travel; at π/8 the beam turns a full circle every 16 blocks,
     * e.g. 4 blocks traveled gives -π/2 about the beam axis.
     */
    private static final double ROTATIONS_PER_BLOCK = Math.PI / 8;
    /**
     * Peak box width, reached at half the max distance; the width follows sin(progress·π), so it
     * is zero at both ends of the flight.
     */
    private static final float BEAM_WIDTH = 0.075f;
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("epod", "beam_projectile");
    private static final Vector3f UP = new Vector3f(0, 1, 0);

    public BeamProjectileRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation getTextureLocation(BeamProjectile entity) {
        return TEXTURE;
    }

    @Override
    public void render(BeamProjectile entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource multiBufferSource, int packedLight) {
        if (entity.getBeamTimeOfShot() >= 0) {
            var traveledDistance = entity.getTraveledDistance();
            var maxDistance = entity.getMaxDistance();

            // Both branches that skip drawing leave the pose stack untouched; the pushPose below
            // must stay paired with the popPose at the end.
            if (traveledDistance < maxDistance) {
                poseStack.pushPose();
                // Debug quads carry position and color only, four vertices per quad, which matches
                // the 24 vertices renderCube emits.
                VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.debugQuads());
                // Example: traveled 5 of max 10 gives progress 0.5, width sin(π/2)·0.075 = 0.075
                // and stretch length 5·(1 − 0.5) = 2.5.
                var progress = traveledDistance / maxDistance;
                var beamWidth = org.joml.Math.sin((float) (progress * Math.PI)) * BEAM_WIDTH;

                // The pose starts at the entity's position, so subtracting it places the beam
                // origin in the same render space.
                Vec3 relativeOriginPosition = entity.getOrigin().subtract(entity.position());
                poseStack.translate(relativeOriginPosition.x, relativeOriginPosition.y, relativeOriginPosition.z);

                Quaternionf q1 = new Quaternionf();
                // Writes the shortest rotation carrying +Y onto the beam direction into q1; UP is
                // only read, so the shared constant stays +Y.
                UP.rotationTo(entity.getBeamDirection().toVector3f(), q1);
                poseStack.mulPose(q1);

                // Rotate beam again to get a twisting effect
                poseStack.mulPose(new Quaternionf().rotateY((float) -(traveledDistance * ROTATIONS_PER_BLOCK)));

                // The step along the beam axis comes before any scaling, so it is in blocks. The
                // half-block offset and the stretch after it act in the box's own frame, which
                // centers the box half a block past the traveled distance and extends it evenly by
                // the stretch length.
                poseStack.translate(0d, traveledDistance, 0d);
                poseStack.scale(beamWidth, 1f, beamWidth);

                // Offset cube up
                poseStack.translate(0d, .5d, 0d);
                // Stretch the cube along the beam axis
                poseStack.scale(1f, (float) (traveledDistance * (1.0f - progress)), 1f);

                // The color comes from the beam properties and goes on every vertex, so the box is
                // flat shaded.
                var color = entity.getBeamProperties().color().argb();
                renderCube(vertexConsumer, poseStack.last().pose(), color);
                poseStack.popPose();
            }
        }
    }

    /**
     * Emits the six faces of a unit box centered on the origin, four corners each, all transformed
     * by the given matrix and given one color.
     */
    private static void renderCube(VertexConsumer vertexConsumer, Matrix4f matrix, int color) {
        // Y tops

        vertexConsumer.addVertex(matrix, -.5f, .5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, .5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, .5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, .5f, -.5f).setColor(color);

        vertexConsumer.addVertex(matrix, -.5f, -.5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, -.5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, -.5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, -.5f, .5f).setColor(color);

        // X rims

        vertexConsumer.addVertex(matrix, -.5f, -.5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, -.5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, .5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, .5f, -.5f).setColor(color);

        vertexConsumer.addVertex(matrix, .5f, -.5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, -.5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, .5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, .5f, .5f).setColor(color);

        // Z rims

        vertexConsumer.addVertex(matrix, -.5f, .5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, .5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, -.5f, -.5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, -.5f, -.5f).setColor(color);

        vertexConsumer.addVertex(matrix, -.5f, -.5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, -.5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, .5f, .5f, .5f).setColor(color);
        vertexConsumer.addVertex(matrix, -.5f, .5f, .5f).setColor(color);
    }

}
