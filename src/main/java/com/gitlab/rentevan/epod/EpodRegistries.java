/*
 * Declares every registry entry of the mod as a lazy RegistrySupplier grouped by registry type,
 * with one DeferredRegister per group, and init() hands those registers to Architectury in a fixed
 * order. Suppliers create their objects only when the platform registers them, so a factory may
 * call get() on an entry of a register that has already run. The creative tab lists the charged
 * gun first, then one gun module per template and tier, then the two block items. Damage types are
 * only keys here; nothing registers them.
 */
package com.gitlab.rentevan.epod;

import com.gitlab.rentevan.epod.utils.EpodLang;
import com.gitlab.rentevan.epod.world.block.ChargingRackBlock;
import com.gitlab.rentevan.epod.world.block.SculkAcousticGeneratorBlock;
import com.gitlab.rentevan.epod.world.block.VoidBlock;
import com.gitlab.rentevan.epod.world.block.entity.ChargingRackBlockEntity;
import com.gitlab.rentevan.epod.world.block.entity.SculkAcousticGeneratorBlockEntity;
import com.gitlab.rentevan.epod.world.entity.BeamProjectile;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;
import com.gitlab.rentevan.epod.world.item.DislocatorGunModule;
import com.gitlab.rentevan.epod.world.item.crafting.GunModuleSmithingRecipe;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Every entry of the mod, each in an Architectury DeferredRegister that init() registers.
 */
public final class EpodRegistries {
	/**
	 * VOID_BLOCK has no BlockItem below; it is put into the world by VoidBlock.spread. The other
	 * two blocks have items under the same names.
	 */
	public static final class Blocks {
		static final DeferredRegister<Block> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.BLOCK);
		public static final RegistrySupplier<VoidBlock> VOID_BLOCK = REGISTER.register("void_block", VoidBlock::new);
		public static final RegistrySupplier<ChargingRackBlock> CHARGING_RACK = REGISTER.register("charging_rack", ChargingRackBlock::new);
		public static final RegistrySupplier<SculkAcousticGeneratorBlock> SCULK_ACOUSTIC_GENERATOR =
				REGISTER.register("sculk_acoustic_generator", SculkAcousticGeneratorBlock::new);
	}

	public static final class Items {
		static final DeferredRegister<Item> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.ITEM);
		public static final RegistrySupplier<DislocatorGun> DISLOCATOR_GUN = REGISTER.register("dislocator_gun", DislocatorGun::new);
		public static final RegistrySupplier<DislocatorGunModule> DISLOCATOR_GUN_MODULE =
				REGISTER.register("dislocator_gun_module", DislocatorGunModule::new);
		/**
		 * The factory calls Blocks.CHARGING_RACK.get(), so the block must already exist; this
		 * holds because init registers Blocks before Items.
		 */
		public static final RegistrySupplier<BlockItem> CHARGING_RACK =
				REGISTER.register("charging_rack", () -> new BlockItem(Blocks.CHARGING_RACK.get(), new Item.Properties()));
		public static final RegistrySupplier<BlockItem> SCULK_ACOUSTIC_GENERATOR = REGISTER.register("sculk_acoustic_generator",
				() -> new BlockItem(Blocks.SCULK_ACOUSTIC_GENERATOR.get(), new Item.Properties()));
	}

	public static final class BlockEntityTypes {
		static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.BLOCK_ENTITY_TYPE);
		/**
		 * build(null) passes no data-fixer type; the type accepts only the charging rack block.
		 */
		public static final RegistrySupplier<BlockEntityType<ChargingRackBlockEntity>> CHARGING_RACK_ENTITY = REGISTER.register(
				"charging_rack", () -> BlockEntityType.Builder.of(ChargingRackBlockEntity::new, Blocks.CHARGING_RACK.get()).build(null));
		public static final RegistrySupplier<BlockEntityType<SculkAcousticGeneratorBlockEntity>> SCULK_ACOUSTIC_GENERATOR_ENTITY =
				REGISTER.register("sculk_acoustic_generator", () -> BlockEntityType.Builder
						.of(SculkAcousticGeneratorBlockEntity::new, Blocks.SCULK_ACOUSTIC_GENERATOR.get()).build(null));
	}

	public static final class Entities {
		static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.ENTITY_TYPE);
		/**
		 * A 0.1 by 0.1 hitbox; the id given to build matches the registered name.
		 */
		public static final RegistrySupplier<EntityType<BeamProjectile>> BEAM_PROJECTILE = REGISTER.register("beam_projectile",
				() -> EntityType.Builder.<BeamProjectile>of(BeamProjectile::new, MobCategory.MISC).sized(0.1f, 0.1f).build("beam_projectile"));
	}

	public static final class Sounds {
		static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.SOUND_EVENT);
		/**
		 * The sound's location is the same epod:dislocator_gun_shot as its registry name, and its
		 * hearing range varies with the volume it is played at.
		 */
		public static final RegistrySupplier<SoundEvent> DISLOCATOR_GUN_SHOT = REGISTER.register("dislocator_gun_shot",
				() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(Epod.MOD_ID, "dislocator_gun_shot")));
	}

	/**
	 * Only a key: there is no DeferredRegister here and init never touches this class, so the
	 * damage type itself must come from the data-driven damage type registry and be looked up by
	 * this key.
	 */
	public static final class DamageTypes {
		public static final ResourceKey<DamageType> BEAM_BASIC =
				ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(Epod.MOD_ID, "beam_basic"));
	}

	public static final class RecipeSerializers {
		static final DeferredRegister<RecipeSerializer<?>> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.RECIPE_SERIALIZER);
		public static final RegistrySupplier<GunModuleSmithingRecipe.Serializer> GUN_MODULE_SMITHING =
				REGISTER.register("gun_module_smithing", GunModuleSmithingRecipe.Serializer::new);
	}

	public static final class CreativeTabs {
		static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Epod.MOD_ID, Registries.CREATIVE_MODE_TAB);
		/**
		 * Title, icon and contents are lambdas, evaluated when the tab is built or drawn rather
		 * than at registration, by which time the items exist.
		 */
		public static final RegistrySupplier<CreativeModeTab> EPOD = REGISTER.register("epod", () -> CreativeTabRegistry.create(builder -> builder
				.title(EpodLang.ITEMGROUP_EPOD.get())
				.icon(() -> Items.DISLOCATOR_GUN.get().getDefaultInstanceCharged())
				.displayItems((parameters, output) -> {
					// The gun goes first; EpodExample takes display item 0 as the gun.
					output.accept(Items.DISLOCATOR_GUN.get().getDefaultInstanceCharged());

					// One module per template and tier, without a hit effect, named as in EpodLoot.
					for (var template : DislocatorGunModules.Template.values()) {
						for (var tier : DislocatorGunModules.Tier.values()) {
							// A fresh stack per template and tier pair, since each gets its own
							// components.
							var module = new ItemStack(Items.DISLOCATOR_GUN_MODULE.get());
							// The module's gun properties come from template.create for this tier,
							// and the custom model data picks the model for that same pair.
							module.set(DislocatorGunModule.GUN_PROPERTIES, template.create(tier));
							module.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(DislocatorGunModules.getModelData(template, tier)));
							module.set(DataComponents.ITEM_NAME, EpodLang.gunModuleName(template, tier));
							output.accept(module);
						}
					}

					output.accept(Items.CHARGING_RACK.get());
					output.accept(Items.SCULK_ACOUSTIC_GENERATOR.get());
				})));
	}

	/** Blocks come before their items and block entity types. */
	static void init() {
		// Each register() call hands the register to the platform, which creates its entries as
		// that registry loads.
		Blocks.REGISTER.register();
		Items.REGISTER.register();
		BlockEntityTypes.REGISTER.register();
		Entities.REGISTER.register();
		Sounds.REGISTER.register();
		RecipeSerializers.REGISTER.register();
		CreativeTabs.REGISTER.register();
	}

	private EpodRegistries() {
	}
}
