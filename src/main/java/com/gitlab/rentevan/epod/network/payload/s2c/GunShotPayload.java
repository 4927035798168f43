/*
 * Carries two integers, the hand used and a target point as a custom packet payload; the codec
 * writes the fields in declaration order, and the reader must consume them in that same order.
 */
package com.gitlab.rentevan.epod.network.payload.s2c;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;

public record GunShotPayload
	(int source,
	 int projectile,
	 InteractionHand useHand,
	 Vec3 target)
	implements CustomPacketPayload {
	public static final Type<GunShotPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("epod", "gunshot"));

	public static final StreamCodec<RegistryFriendlyByteBuf, GunShotPayload> CODEC = StreamCodec.of(
			(b, v) -> {
				b.writeInt(v.source);
				b.writeInt(v.projectile);
				// The hand travels as its enum ordinal, so both sides need the same constant
				// order; an ordinal outside the enum makes the read throw an index exception.
				b.writeInt(v.useHand.ordinal());
				b.writeVec3(v.target);
			},
			b -> new GunShotPayload(
					b.readInt(),
					b.readInt(),
					InteractionHand.values()[b.readInt()],
					b.readVec3()));

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
