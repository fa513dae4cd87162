// Stand-in for Minecraft's Player, not the game: an inventory, XP levels and the points toward the
// next level, with the level costs of the Minecraft Wiki.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends LivingEntity {
	public int experienceLevel;
	public int experiencePoints;
	private final Inventory inventory = new Inventory();

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getMainHandItem() {
		return inventory.getSelected();
	}

	public void giveExperienceLevels(int levels) {
		experienceLevel += levels;
		if (experienceLevel < 0) {
			experienceLevel = 0;
			experiencePoints = 0;
		}
	}

	public void giveExperiencePoints(int points) {
		// Whole points here; Minecraft keeps a float fraction of the level instead.
		experiencePoints += points;
		while (experiencePoints < 0 && experienceLevel > 0) {
			experienceLevel--;
			experiencePoints += getXpNeededForNextLevel();
		}
		experiencePoints = Math.max(experiencePoints, 0);
		while (experiencePoints >= getXpNeededForNextLevel()) {
			experiencePoints -= getXpNeededForNextLevel();
			experienceLevel++;
		}
	}

	public int getXpNeededForNextLevel() {
		if (experienceLevel < 16)
			return 2 * experienceLevel + 7;
		return experienceLevel <= 30 ? 5 * experienceLevel - 38 : 9 * experienceLevel - 158;
	}
}
