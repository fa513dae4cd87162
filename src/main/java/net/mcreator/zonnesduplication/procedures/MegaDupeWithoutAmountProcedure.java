/*
 * Runs the mega-dupe command without an Amount, as a single duplication of fixed size. When the
 * feature is on and the player has at least XPLEVELFORDUPE levels, a copy the size of the
 * main-hand stack is added to the inventory, doubling what they hold. The configured levels and
 * points are then deducted. XPBOTTLEDUPEDISABLED puts a refusal for experience bottles in front of
 * otherwise identical logic. Refusals and the disabled state are reported by chat only to server
 * players.
 */
package net.mcreator.zonnesduplication.procedures;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MegaDupeWithoutAmountProcedure {
	/**
	 * No cap, rounding or scaling applies here; the level requirement and both costs are the
	 * configured values as they stand.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((boolean) ModoptionsConfiguration.MEGADUPEENABLED.get()) {
			if ((boolean) ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get()) {
				// Experience bottles are refused before the level check; nothing is given or
				// charged.
				if ((entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal(ModoptionsConfiguration.MESSAGECANTDUPEXP.get()), false);
				} else {
					// Only the level is tested, not points. On failure, the template's %levelcost%
					// and %pointcost% are filled with the costs formatted without decimals.
					if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).copy();
							// The copy matches the held count, so 5 held gives 5 more, for 10 in
							// all.
							_setstack.setCount((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getCount());
							_player.getInventory().placeItemBackInInventory(_setstack);
						}
						// Charged after the copy is given and only while the main hand holds
						// something. Each cost is cast to int, so 1.9 levels charges 1.
						if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player1)
								_player1.giveExperienceLevels(-(int) (double) ModoptionsConfiguration.XPLEVELSPERDUPE.get());
							if (entity instanceof Player _player2)
								_player2.giveExperiencePoints(-(int) (double) ModoptionsConfiguration.XPPOINTSPERDUPE.get());
						}
					} else if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component
								.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
										new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get())))
										.replace("%pointcost%", new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get()))),
								false);
				}
			} else {
				// Same path as above without the bottle refusal, so experience bottles are
				// duplicated too.
				if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getCount());
						_player.getInventory().placeItemBackInInventory(_setstack);
					}
					if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
						if (entity instanceof Player _player1)
							_player1.giveExperienceLevels(-(int) (double) ModoptionsConfiguration.XPLEVELSPERDUPE.get());
						if (entity instanceof Player _player2)
							_player2.giveExperiencePoints(-(int) (double) ModoptionsConfiguration.XPPOINTSPERDUPE.get());
					}
				} else if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
									new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get())))
									.replace("%pointcost%", new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get()))),
							false);
			}
		} else {
			// Unless MESSAGECOMMANDDISABLED is NONE, the disabled notice is built by
			// DisabledMessageFormatProcedure from the dupe and commanddisabled keys.
			if (!(ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).equals("NONE") && entity instanceof ServerPlayer _player)
				_player.sendSystemMessage(Component.literal(DisabledMessageFormatProcedure.execute(("dupe"), ("commanddisabled"))), false);
		}
	}
}
