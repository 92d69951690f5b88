// Minecraft stand-in.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.Mob;

public class PiglinBrute extends Mob {}
