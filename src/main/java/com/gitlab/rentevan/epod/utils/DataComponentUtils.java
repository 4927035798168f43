/*
 * Wraps the data component builder so a type can be given a network codec (sync), a save codec
 * (persist) or both by passing one builder through the other, then registered under the epod
 * namespace; each single-argument form starts from a fresh builder.
 */
package com.gitlab.rentevan.epod.utils;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class DataComponentUtils {
	public static <T> DataComponentType.Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		return sync(DataComponentType.<T>builder(), codec);
	}

	public static <T> DataComponentType.Builder<T> sync(DataComponentType.Builder<T> builder, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		return builder.networkSynchronized(codec);
	}

	public static <T> DataComponentType.Builder<T> persist(Codec<T> codec) {
		return persist(DataComponentType.<T>builder(), codec);
	}

	public static <T> DataComponentType.Builder<T> persist(DataComponentType.Builder<T> builder, Codec<T> codec) {
		return builder.persistent(codec);
	}

	public static <T> DataComponentType<T> register(String id, DataComponentType.Builder<T> builder) {
		// The builder is built here, so every codec must be attached before this call, for example
		// register(id, sync(persist(codec), streamCodec)).
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.fromNamespaceAndPath("epod", id), builder.build());
	}
}
