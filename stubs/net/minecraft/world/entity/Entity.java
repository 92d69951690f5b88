// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
	public Level level;
	public double x, y, z;

	public Level m_9236_() { return level; }
	public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public AABB m_20191_() { return new AABB(x, y, z, x, y, z); }
	public void m_142687_(RemovalReason reason) { level.entities.remove(this); }
	public enum RemovalReason { DISCARDED }
}
