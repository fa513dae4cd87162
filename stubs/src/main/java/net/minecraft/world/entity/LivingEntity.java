// Stand-in for Minecraft's LivingEntity, not the game.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
	public abstract ItemStack getMainHandItem();
}
