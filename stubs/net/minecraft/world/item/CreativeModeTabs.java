// Minecraft stand-in.
package net.minecraft.world.item;

public enum CreativeModeTabs { f_256869_, f_256797_ }
