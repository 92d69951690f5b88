/*
 * Drives the mod end to end through its events. A static block constructs the mod, registers the
 * static handlers of SoulbindEvents on the Forge bus and puts a fresh Item under minecraft:emerald
 * so configured item ids resolve. Each test posts events and checks what the listeners did to
 * stacks, trades, drops and entities. Values set on SETTINGS are never restored, so they carry
 * into later tests in the same run.
 */
package com.calrolix.soulbinding;

import static com.calrolix.soulbinding.util.ConfigHandler.SETTINGS;
import static org.junit.Assert.*;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.village.*;
import net.minecraftforge.eventbus.api.IEventBus;
import org.junit.Test;

public class SoulBindingTest {
	static final IEventBus BUS = net.minecraftforge.common.MinecraftForge.EVENT_BUS;
	static final Item EMERALD = new Item(new Item.Properties());

	static {
		new SoulBinding();
		BUS.register(com.calrolix.soulbinding.events.SoulbindEvents.class);
		net.minecraftforge.registries.ForgeRegistries.ITEMS.entries.put(new net.minecraft.resources.ResourceLocation("minecraft", "emerald"), EMERALD);
	}

	/**
	 * Static initialisers run in source order, so this lookup comes after the static block has
	 * constructed the mod.
	 */
	static final Item CHAINS = com.calrolix.soulbinding.item.ModItems.BINDING_CHAINS.get();

	/**
	 * Puts three chains on the right; the anvil test expects a material cost of only 1 of them.
	 */
	static AnvilUpdateEvent anvil(ItemStack left) {
		return BUS.post(new AnvilUpdateEvent(left, new ItemStack(CHAINS, 3)));
	}

	/**
	 * Returns the level-1 listings once every listener has added its own.
	 */
	static List<VillagerTrades.ItemListing> levelOneTrades(VillagerProfession profession) {
		return BUS.post(new VillagerTradesEvent(profession)).getTrades().get(1);
	}

	@Test
	public void toolsTabGetsChains() {
		List<Item> tools = new ArrayList<>(), combat = new ArrayList<>();
		var modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
		// Only the f_256869_ tab should receive the chains; posting for f_256797_ checks that
		// another tab stays empty.
		modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_, tools));
		modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_, combat));
		assertEquals(List.of(List.of(CHAINS), List.of()), List.of(tools, combat));
	}

	@Test
	public void anvilSoulbindsACopyThatShowsTheTooltip() {
		var stack = new ItemStack(EMERALD);
		// With anvilCost at 7, the test expects an event cost of 7 and a material cost of 1.
		SETTINGS.anvilCost.set(7);
		var event = anvil(stack);
		List<Component> plain = new ArrayList<>(), bound = new ArrayList<>();
		BUS.post(new ItemTooltipEvent(stack, plain));
		// Shift is held only for the second tooltip, which should show the gold description; the
		// flag stays true afterwards.
		net.minecraft.client.gui.screens.Screen.shiftDown = true;
		BUS.post(new ItemTooltipEvent(event.output, bound));
		// The input stack should still have no tag, so the soulbound mark goes on a separate
		// output stack.
		assertTrue(event.output.m_150930_(EMERALD) && stack.m_41783_() == null);
		assertEquals(List.of(7, 1), List.of(event.cost, event.materialCost));
		assertEquals(List.of(List.of(), List.of(new Component("tooltip.soulbinding.soulbound.desc", ChatFormatting.GOLD))), List.of(plain, bound));
	}

	@Test
	public void soulboundStackComesBackAfterDeath() {
		Player dead = new Player(), respawned = new Player();
		var plain = new ItemEntity(null, 0, 0, 0, new ItemStack(EMERALD));
		var bound = new ItemEntity(null, 0, 0, 0, anvil(new ItemStack(EMERALD)).output);
		List<ItemEntity> drops = new ArrayList<>(List.of(plain, bound));
		// After the drops event only the plain drop should remain in the list; after the clone
		// with isWasDeath true, the respawned player's inventory should hold the bound stack
		// itself.
		BUS.post(new LivingDropsEvent(dead, drops));
		BUS.post(new PlayerEvent.Clone(respawned, dead, true));
		assertEquals(List.of(List.of(plain), List.of(bound.m_32055_())), List.of(drops, respawned.inventory));
	}

	@Test
	public void villagersAndWandererSellChains() {
		SETTINGS.sellLevel.set(1);
		// With sellLevel 1, the first level-1 listing of f_35586_ should ask for the emerald and
		// give chains, while f_35594_ gets no level-1 trade.
		var offer = levelOneTrades(VillagerProfession.f_35586_).get(0).m_213663_(null, null);
		assertTrue(offer.cost().m_150930_(EMERALD) && offer.result().m_150930_(CHAINS));
		assertEquals(List.of(), levelOneTrades(VillagerProfession.f_35594_));
		// An id that does not parse leaves the profession without the trade; this value is not
		// reset for later tests.
		SETTINGS.sellItem.set("Not An Id");
		assertEquals(List.of(), levelOneTrades(VillagerProfession.f_35586_));
		// With the default wanderer settings, exactly one rare trade should be added.
		assertEquals(1, BUS.post(new WandererTradesEvent(List.of(), new ArrayList<>())).getRareTrades().size());
	}

	@Test
	public void mobsDropAndTakeChains() {
		var level = new net.minecraft.world.level.Level();
		var witch = new Witch();
		var animal = new Animal();
		// Both mobs share one level and stand at the origin, so the dropped chains are within
		// reach of each.
		witch.level = animal.level = level;
		SETTINGS.witchDropChance.set(1.0);
		BUS.post(new LivingDeathEvent(witch));
		// The animal ticks first and must leave the item alone, so the later witch tick is what
		// takes it.
		BUS.post(new LivingEvent.LivingTickEvent(animal));
		assertTrue(((ItemEntity) level.entities.get(0)).m_32055_().m_150930_(CHAINS) && animal.m_21206_().m_41619_());
		BUS.post(new LivingEvent.LivingTickEvent(witch));
		// The witch should hold the chains in its off hand, and the item entity should be gone
		// from the level.
		assertTrue(witch.m_21206_().m_150930_(CHAINS) && level.entities.isEmpty());
		assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, -1, 10, false, false, false)), witch.effects);
	}
}
