/*
 * Defines every mod setting on one ForgeConfigSpec builder and then builds the spec from it.
 * Static fields initialise top to bottom, so constructing SETTINGS adds each entry to BUILDER
 * before spec is built. Other code reads current values through the ConfigValue fields of
 * SETTINGS, and the test changes them with set.
 */
package com.calrolix.soulbinding.util;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ConfigHandler {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final Settings SETTINGS = new Settings(BUILDER);
	/**
	 * Must stay below SETTINGS, because a spec built earlier would hold none of the entries.
	 */
	public static final ForgeConfigSpec spec = BUILDER.build();

	public static class Settings {
		public final ConfigValue<Integer> anvilCost, sellLevel, sellCost, sellMax, wanderingTradersellCost, wanderingTradersellMax;
		public final ConfigValue<String> sellItem, wanderingTradersellItem;
		public final ConfigValue<Boolean> wanderingTrader, wanderingTraderRare, wanderingTraderGeneric, bindMobs;
		public final ConfigValue<Boolean> armorer, butcher, cartographer, cleric, farmer, fisherman;
		public final ConfigValue<Boolean> fletcher, leatherworker, mason, shepherd, toolsmith, weaponsmith;
		public final ConfigValue<Double> witchDropChance, evokerDropChance, bruteDropChance, bindMobsDropChance;

		Settings(ForgeConfigSpec.Builder builder) {
			anvilCost = builder.defineInRange("anvilCost", 5, 0, 39);
			// Integer ranges are inclusive; sellLevel's 1 to 5 matches the five trade levels, and
			// the test sets it to 1 so the chains trade appears among level-1 trades.
			sellLevel = builder.defineInRange("sellLevel", 3, 1, 5);
			sellCost = builder.defineInRange("sellCost", 16, 1, 64);
			sellMax = builder.defineInRange("sellMax", 4, 1, 64);
			// Item ids are kept as plain text and are not checked here; the test shows that an id
			// such as "Not An Id" leaves the villager without the trade.
			sellItem = builder.define("sellItem", "minecraft:emerald");
			armorer = builder.define("armorer", true);
			butcher = builder.define("butcher", false);
			cartographer = builder.define("cartographer", false);
			cleric = builder.define("cleric", true);
			farmer = builder.define("farmer", false);
			fisherman = builder.define("fisherman", false);
			fletcher = builder.define("fletcher", false);
			leatherworker = builder.define("leatherworker", false);
			mason = builder.define("mason", false);
			shepherd = builder.define("shepherd", false);
			toolsmith = builder.define("toolsmith", true);
			weaponsmith = builder.define("weaponsmith", true);
			wanderingTrader = builder.define("wanderingTrader", true);
			wanderingTradersellCost = builder.defineInRange("wanderingTradersellCost", 24, 1, 64);
			wanderingTradersellMax = builder.defineInRange("wanderingTradersellMax", 2, 1, 64);
			wanderingTradersellItem = builder.define("wanderingTradersellItem", "minecraft:emerald");
			wanderingTraderRare = builder.define("wanderingTraderRare", true);
			wanderingTraderGeneric = builder.define("wanderingTraderGeneric", false);
			// Drop chances are probabilities from 0.0 to 1.0; the witch default of 0.05 is one
			// chance in twenty, and the test raises it to 1.0 to force a drop.
			witchDropChance = builder.defineInRange("witchDropChance", 0.05, 0.0, 1.0);
			evokerDropChance = builder.defineInRange("evokerDropChance", 0.25, 0.0, 1.0);
			bruteDropChance = builder.defineInRange("bruteDropChance", 0.1, 0.0, 1.0);
			bindMobs = builder.define("bindMobs", true);
			bindMobsDropChance = builder.defineInRange("bindMobsDropChance", 1.0, 0.0, 1.0);
		}
	}
}
