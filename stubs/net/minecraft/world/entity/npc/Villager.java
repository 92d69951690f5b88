// Minecraft stand-in.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Mob;

public class Villager extends Mob {}
