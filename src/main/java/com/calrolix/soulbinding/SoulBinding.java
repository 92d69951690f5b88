/*
 * Sets up the mod when it is constructed: ModItems registers its items on the mod event bus, a
 * creative-tab listener is added, a common config is registered from ConfigHandler.spec, and the
 * instance is registered on the game event bus.
 */
package com.calrolix.soulbinding;

import com.calrolix.soulbinding.item.ModItems;
import com.calrolix.soulbinding.util.ConfigHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SoulBinding.MOD_ID)
public class SoulBinding {
	public static final String MOD_ID = "soulbinding";
	public static final Logger LOG = LogManager.getLogger(MOD_ID);

	public SoulBinding() {
		final IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
		// The method reference forwards each creative-tab build event to ModItems.addToTab, so tab
		// contents come from ModItems.
		eventBus.addListener(this::registerTabs);
		ModItems.register(eventBus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);
		// The static handlers in SoulbindEvents are subscribed through their own
		// EventBusSubscriber annotation, not through this call.
		MinecraftForge.EVENT_BUS.register(this);
	}

	private void registerTabs(BuildCreativeModeTabContentsEvent event) {
		ModItems.addToTab(event);
	}
}
