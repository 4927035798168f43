/*
 * A template-less smithing recipe for the Dislocator gun. matches accepts a gun with an empty
 * template slot and either no addition or a module. assemble then appends that module or drops the
 * last one, and returns ItemStack.EMPTY when there is nothing to do. The serializer carries no
 * data: both codecs just build a new recipe.
 */
package com.gitlab.rentevan.epod.world.item.crafting;

import com.gitlab.rentevan.epod.EpodRegistries;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;
import com.gitlab.rentevan.epod.world.item.DislocatorGunModule;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

/**
 * No template: a gun with a module installs the module, a gun alone loses its last module.
 * Energy is kept up to the new capacity.
 */
public class GunModuleSmithingRecipe implements SmithingRecipe {
	@Override
	public boolean isTemplateIngredient(ItemStack stack) {
		// The template slot must be empty for the recipe to match.
		return stack.isEmpty();
	}

	@Override
	public boolean isBaseIngredient(ItemStack stack) {
		return stack.getItem() instanceof DislocatorGun;
	}

	@Override
	public boolean isAdditionIngredient(ItemStack stack) {
		// An empty addition is the removal case handled in assemble.
		return stack.isEmpty() || stack.getItem() instanceof DislocatorGunModule;
	}

	@Override
	public boolean matches(SmithingRecipeInput input, Level level) {
		return isTemplateIngredient(input.template()) && isBaseIngredient(input.base()) && isAdditionIngredient(input.addition());
	}

	@Override
	public ItemStack assemble(SmithingRecipeInput input, HolderLookup.Provider registries) {
		// A mutable list so modules can be added or removed before it is written back.
		var mods = new ArrayList<>(DislocatorGun.getMods(input.base()));

		if (input.addition().isEmpty()) {
			if (mods.isEmpty()) {
				// A bare gun with no modules has nothing to take out, so the result is empty.
				return ItemStack.EMPTY;
			}

			// Removal is last-in, first-out: the most recently installed module comes out.
			mods.remove(mods.size() - 1);
		} else {
			// A full gun refuses another module; the tests show four fitting and a fifth refused.
			if (mods.size() >= DislocatorGun.MAX_GUN_MODS) {
				return ItemStack.EMPTY;
			}

			mods.add(DislocatorGunModule.getProps(input.addition()));
		}

		var result = input.base().copy();
		// Writes an unmodifiable list to the component.
		result.set(DislocatorGun.GUN_MODS, List.copyOf(mods));
		// The modules are set first so getProps sees the new capacity. For example, removing a
		// capacity module drops any stored energy above the smaller capacity.
		DislocatorGun.setEnergy(result, Math.min(DislocatorGun.getEnergy(result), DislocatorGun.getProps(result).energyCapacity()));
		return result;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		// Only the item shown as the recipe result; the real stack comes from assemble.
		return new ItemStack(EpodRegistries.Items.DISLOCATOR_GUN.get());
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return EpodRegistries.RecipeSerializers.GUN_MODULE_SMITHING.get();
	}

	public static class Serializer implements RecipeSerializer<GunModuleSmithingRecipe> {
		private static final MapCodec<GunModuleSmithingRecipe> CODEC = MapCodec.unit(GunModuleSmithingRecipe::new);
		private static final StreamCodec<RegistryFriendlyByteBuf, GunModuleSmithingRecipe> STREAM_CODEC =
				StreamCodec.of((buf, recipe) -> { }, buf -> new GunModuleSmithingRecipe());

		@Override
		public MapCodec<GunModuleSmithingRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, GunModuleSmithingRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
