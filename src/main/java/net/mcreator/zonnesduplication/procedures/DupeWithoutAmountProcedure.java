/*
 * Runs /dupe without an amount: the player receives one extra copy of the main-hand stack, and
 * each per-dupe XP cost is deducted once. The checks follow the same order as the amount-taking
 * procedure (command toggle, XP-bottle block, level threshold), but there is no amount limit, and
 * the threshold and costs are used unscaled. Failure messages go only to a ServerPlayer.
 */
package net.mcreator.zonnesduplication.procedures;

import java.text.DecimalFormat;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DupeWithoutAmountProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (ModoptionsConfiguration.NORMALDUPEENABLED.get() == true) {
			if (ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get() == true) {
				if ((entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE) {
					if (entity instanceof ServerPlayer _player) {
						_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
					}
				} else {
					// The threshold is not multiplied here: with 5.0, a player at level 5 passes
					// and one at level 4 gets the not-enough-XP message.
					if ((entity instanceof Player _playerHasXP ? _playerHasXP.experienceLevel : 0) >= ModoptionsConfiguration.XPLEVELFORDUPE.get()) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).copy();
							// The copy keeps the held count, so holding 12 adds another 12.
							_setstack.setCount((entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).getCount());
							_player.getInventory().placeItemBackInInventory((_setstack));
						}
						if (!(entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							// Casting the double cost to int truncates it, so a cost of 2.9
							// removes 2 levels.
							if (entity instanceof Player _player)
								_player.giveExperienceLevels(-(int) (double) ModoptionsConfiguration.XPLEVELSPERDUPE.get());
							if (entity instanceof Player _player)
								_player.giveExperiencePoints(-(int) (double) ModoptionsConfiguration.XPPOINTSPERDUPE.get());
						}
					} else {
						// The placeholders get the single-dupe costs, since no amount scales them.
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPLEVELSPERDUPE.get()))
									.replace("%pointcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPPOINTSPERDUPE.get()))), false);
					}
				}
			} else {
				// Taken when XP bottles may be duped; otherwise the same as the branch above, and
				// multiplying the count by 1 keeps the stack size unchanged.
				if ((entity instanceof Player _playerHasXP ? _playerHasXP.experienceLevel : 0) >= ModoptionsConfiguration.XPLEVELFORDUPE.get()) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((1 * (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
						_player.getInventory().placeItemBackInInventory((_setstack));
					}
					if (!(entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(-(int) (double) ModoptionsConfiguration.XPLEVELSPERDUPE.get());
						if (entity instanceof Player _player)
							_player.giveExperiencePoints(-(int) (double) ModoptionsConfiguration.XPPOINTSPERDUPE.get());
					}
				} else {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPLEVELSPERDUPE.get()))
								.replace("%pointcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPPOINTSPERDUPE.get()))), false);
				}
			}
		} else {
			// The name "dupe" is passed here too, the same as in the amount-taking procedure's
			// disabled message.
			if (!ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get().equals("NONE")) {
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal((DisabledMessageFormatProcedure.execute("dupe", "commanddisabled"))), false);
			}
		}
	}
}
