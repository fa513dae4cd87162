// Stand-in for Minecraft's Item, not the game: a name and how many stack in one slot.
package net.minecraft.world.item;

public class Item {
	private final String name;
	private final int maxStackSize;

	public Item(String name, int maxStackSize) {
		this.name = name;
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	@Override
	public String toString() {
		return name;
	}
}
