/*
 * Sets items carrying the soulbound flag aside for each player so they can be handed back later.
 * retainDrops moves every drop whose stack tag has soulbindingSoulboundItems set true out of the
 * drop collection and into this helper's list. transferItems then gives those stacks to a player
 * and empties the list. Helpers sit in a WeakHashMap keyed by Player, so an entry goes once
 * nothing else references that Player.
 */
package com.calrolix.soulbinding.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SoulboundHelper {
	private static final Map<Player, SoulboundHelper> HELPERS = new WeakHashMap<>();
	private final List<ItemStack> stored = new ArrayList<>();

	public static SoulboundHelper getOrCreateSoulboundHelper(Player player) {
		return HELPERS.computeIfAbsent(player, p -> new SoulboundHelper());
	}

	/**
	 * Looks up without creating, so a player who was never seen gives false rather than an empty
	 * helper.
	 */
	public static boolean hasStoredDrops(Player player) {
		SoulboundHelper helper = HELPERS.get(player);
		return helper != null && !helper.stored.isEmpty();
	}

	public void retainDrops(Collection<ItemEntity> drops) {
		drops.removeIf(drop -> {
			CompoundTag tag = drop.m_32055_().m_41783_();
			// The && chain stores the stack only when the tag exists and the flag is true;
			// ArrayList.add always returns true, so each stored drop is also removed.
			return tag != null && tag.m_128471_("soulbindingSoulboundItems") && stored.add(drop.m_32055_());
		});
	}

	public void transferItems(Player player) {
		stored.forEach(player::m_36356_);
		stored.clear();
	}
}
