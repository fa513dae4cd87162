// Stand-in for Minecraft's Inventory, not the game: 36 slots, the selected one held in the main
// hand, and the stacks that did not fit dropped beside the player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	public final List<ItemStack> dropped = new ArrayList<>();
	public int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getSelected() {
		return items[selected];
	}

	// Tops up stacks of the same item first, then fills empty slots; the rest is dropped.
	public void placeItemBackInInventory(ItemStack stack) {
		// Slot order only; Minecraft tops up the selected slot and the offhand first.
		for (boolean intoEmpty : new boolean[]{false, true}) {
			for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
				if (intoEmpty ? items[i].isEmpty() : !items[i].isEmpty() && items[i].getItem() == stack.getItem() && items[i].getCount() < stack.getMaxStackSize()) {
					int moved = Math.min(stack.getMaxStackSize() - items[i].getCount(), stack.getCount());
					items[i] = new ItemStack(stack.getItem(), items[i].getCount() + moved);
					stack.setCount(stack.getCount() - moved);
				}
			}
		}
		if (!stack.isEmpty())
			dropped.add(stack);
	}
}
