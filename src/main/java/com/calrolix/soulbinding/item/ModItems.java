/*
 * Holds the mod's deferred item register with its one entry, the binding chains, and offers that
 * item to one creative tab. register(eventBus) hooks the register onto a bus so the entry is
 * created. addToTab adds the chains only when the event's tab key is f_256869_ and leaves every
 * other tab untouched.
 */
package com.calrolix.soulbinding.item;

import com.calrolix.soulbinding.SoulBinding;
import com.calrolix.soulbinding.item.items.BindingChains;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SoulBinding.MOD_ID);

	/**
	 * Forge's returned supplier reads the item back from the registry by this id, so it gives the
	 * item only after registration has run.
	 */
	public static final Supplier<Item> BINDING_CHAINS = ITEMS.register("binding_chains", () -> new BindingChains(new Item.Properties()));

	public static void register(IEventBus eventBus) {
		ITEMS.register(eventBus);
	}

	public static void addToTab(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == CreativeModeTabs.f_256869_) {
			event.accept(BINDING_CHAINS);
		}
	}
}
