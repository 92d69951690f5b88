/*
 * A plain Item subclass with no behaviour of its own; the given properties pass straight to Item.
 */
package com.calrolix.soulbinding.item.items;

import net.minecraft.world.item.Item;

public class BindingChains extends Item {
	public BindingChains(Properties properties) {
		super(properties);
	}
}
