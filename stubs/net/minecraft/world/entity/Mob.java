// Minecraft stand-in.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
	public final float[] dropChances = new float[EquipmentSlot.values().length];

	public void m_21409_(EquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }
}
