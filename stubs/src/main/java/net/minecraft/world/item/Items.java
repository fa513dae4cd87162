// Stand-in for Minecraft's Items, not the game: the few items that runs and tests hold.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item("air", 64);
	public static final Item DIAMOND = new Item("diamond", 64);
	public static final Item EXPERIENCE_BOTTLE = new Item("experience_bottle", 64);
	public static final Item DIAMOND_SWORD = new Item("diamond_sword", 1);
}
