/*
 * Tests client tooltips, energy formatting and the gun's energy bar. tooltip sets
 * Screen.controlDown to act as a held Ctrl, collects the lines as strings, and fails on
 * untranslated text. Because controlDown and the open screen are global, reset clears both after
 * each test.
 */
package com.gitlab.rentevan.epod;

import static com.gitlab.rentevan.epod.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gitlab.rentevan.epod.client.EpodClient;
import com.gitlab.rentevan.epod.data.effect.BeamHitEffect;
import com.gitlab.rentevan.epod.utils.EpodLang;
import com.gitlab.rentevan.epod.world.item.DislocatorGun;
import com.gitlab.rentevan.epod.world.item.DislocatorGunModule;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Template;
import com.gitlab.rentevan.epod.world.utils.DislocatorGunModules.Tier;

import dev.architectury.event.events.client.ClientTickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TooltipTest {
	private static List<String> tooltip(ItemStack stack, boolean ctrl) {
		Screen.controlDown = ctrl;
		var lines = new ArrayList<Component>();
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
		var texts = lines.stream().map(Component::getString).toList();
		// Any line still holding raw key text or "Unknown" fails the test.
		texts.forEach(t -> assertFalse(t.contains("epod.") || t.contains("Unknown"), t));
		return texts;
	}

	/**
	 * Ticks the player and then fires the client post-tick event, which advances
	 * EpodClient.gunUseTicks.
	 */
	private static void clientTicks(LocalPlayer player, int ticks) {
		for (var i = 0; i < ticks; i++) {
			player.tick();
			ClientTickEvent.CLIENT_POST.invoker().tick(Minecraft.getInstance());
		}
	}

	@AfterEach
	void reset() {
		Screen.controlDown = false;
		Minecraft.getInstance().screen = null;
	}

	@Test
	void gunTooltipShowsEnergyModsAndDetailsWithDowngradeHintsOnlyAtTheSmithingTable() {
		var gun = gun();
		// Without Ctrl, the energy shows with units: 25600 becomes 25.60 kFE, and four dashes mean
		// four empty module slots.
		assertEquals(List.of("Energy: 25.60 kFE/25.60 kFE", "Mods: ----", "Hold [Ctrl] for details"), tooltip(gun, false));

		var detailed = tooltip(gun, true);
		// With Ctrl, the energy shows as raw numbers; a bare gun gives 11 lines.
		assertEquals(List.of("Energy: 25600/25600", "Mods: ----"), detailed.subList(0, 2));
		assertEquals("#---- Range", detailed.get(7));
		assertEquals(11, detailed.size());

		var range = Template.RANGE.create(Tier.V, BeamHitEffect.DISLOCATE);
		var modded = gun(range, range);
		// An open smithing screen is what adds the removal hints.
		Minecraft.getInstance().screen = new SmithingScreen();
		detailed = tooltip(modded, true);
		assertEquals(List.of("Mods: ##--", "Effect: Dislocate"), detailed.subList(1, 3));
		var hints = List.of("Remove: the gun alone at a smithing table takes out a module.", "Modules come out last installed first.",
				"Energy above the new capacity is lost.");
		// With two modules only the first two hints show; the four-module gun below shows all
		// three.
		assertEquals(hints.subList(0, 2), detailed.subList(detailed.size() - 2, detailed.size()));
		detailed = tooltip(gun(range, range, range, range), true);
		assertEquals(hints, detailed.subList(detailed.size() - 3, detailed.size()));
	}

	@Test
	void moduleTooltipListsOnlyTheStatsItChangesLoweredOnesWithAMinusThenTheUpgradeHint() {
		var module = new ItemStack(EpodRegistries.Items.DISLOCATOR_GUN_MODULE.get());
		module.set(DislocatorGunModule.GUN_PROPERTIES, Template.CHARGE_DURATION.create(Tier.V));

		assertEquals(List.of("Hold [Ctrl] for details"), tooltip(module, false));
		// Only the stats the module changes are listed, and lowered ones get a leading minus.
		assertEquals(List.of("-####- Charge duration", "-##--- Recoil", "Install: gun and module at a smithing table"),
				tooltip(module, true));
	}

	@Test
	void energyWithUnitStepsThroughTheUnits() {
		// Below 1000 the value is plain FE; whole values drop the decimals and the rest keep two.
		var expected = List.of("999 FE", "1 kFE", "1.50 kFE", "2 MFE", "2.50 MFE", "1 GFE");
		var energies = new int[] {999, 1_000, 1_500, 2_000_000, 2_500_000, 1_000_000_000};
		for (var i = 0; i < energies.length; i++) {
			assertEquals(expected.get(i), EpodLang.energyWithUnit(energies[i]).getString());
		}
	}

	@Test
	void energyBarFollowsTheChargeAndItsColourTheLocalPlayersUseTime() {
		var gun = gun();
		var item = gun.getItem();
		assertFalse(item.isBarVisible(gun));
		// The bar is hidden when full at 13 wide; at half charge, 6.5 is shown as 7.
		assertEquals(13, item.getBarWidth(gun));
		DislocatorGun.setEnergy(gun, DislocatorGun.getProps(gun).energyCapacity() / 2);
		assertTrue(item.isBarVisible(gun));
		assertEquals(7, item.getBarWidth(gun));

		var level = new Level(true);
		var player = new LocalPlayer(level);
		player.setItemInHand(HAND, gun);
		Minecraft.getInstance().player = player;
		gun.use(level, player, HAND);
		clientTicks(player, 1);
		// Green right after the use starts, and red once the use duration has passed.
		assertEquals(0x00FF00, item.getBarColor(gun));
		clientTicks(player, DislocatorGun.getProps(gun).useDuration());
		assertEquals(DislocatorGun.getProps(gun).useDuration(), EpodClient.gunUseTicks);
		assertEquals(0xFF0000, item.getBarColor(gun));

		player.releaseUsingItem();
		clientTicks(player, 20);
		// 20 ticks after release the colour sits between green and red; by 40 it is back to green.
		assertTrue(item.getBarColor(gun) != 0x00FF00 && item.getBarColor(gun) != 0xFF0000);
		clientTicks(player, 20);
		assertEquals(0x00FF00, item.getBarColor(gun));
	}
}
