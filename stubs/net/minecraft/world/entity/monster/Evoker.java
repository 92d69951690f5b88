// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;

public class Evoker extends Mob {}
