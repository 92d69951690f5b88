// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
	public final RandomSource random = new RandomSource();
	public final ItemStack[] hands = {new ItemStack(null, 0), new ItemStack(null, 0)};
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public RandomSource m_217043_() { return random; }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
	public ItemStack m_21206_() { return hands[InteractionHand.OFF_HAND.ordinal()]; }
	/**
	 * Appends on every call; Minecraft merges a repeated effect type.
	 */
	public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
}
