/*
 * Runs the no-amount form of the duplication command, giving one extra copy of the main-hand
 * stack. It follows the same order as the amount form: the enabled switch, an optional
 * experience-bottle refusal, a level check against XPLEVELFORDUPE, then the grant and the per-dupe
 * level and point costs. There is no amount cap, and no value is scaled. Each refusal sends a chat
 * message to a server player.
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

public class ShortDupeWithoutAmountProcedure {
	/**
	 * Messages go only to a ServerPlayer; the level check, inventory and experience steps need a
	 * Player, and any other entity reads as level 0.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((ModoptionsConfiguration.SHORTDUPEENABLED.get()) == true) {
			if ((ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get()) == true) {
				// An empty hand yields air, which never matches the bottle, so it passes to the
				// level check.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE)) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
				} else if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get()))) {
					// Reached when the level is at least the unscaled XPLEVELFORDUPE threshold.
					if (entity instanceof Player _player)
						_player.getInventory().placeItemBackInInventory(new Object() {
							public ItemStack getItemStack() {
								// The copy keeps the held count, so holding 16 gives another 16
								// placed into the inventory.
								ItemStack _setstack = (entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).getCount());
								return _setstack;
							}
						}.getItemStack());
					// Nothing is charged when the main hand is empty. intValue truncates, so a
					// configured cost of 2.7 levels removes 2.
					if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(-((ModoptionsConfiguration.XPLEVELSPERDUPE.get()).intValue()));
						if (entity instanceof Player _player)
							_player.giveExperiencePoints(-(ModoptionsConfiguration.XPPOINTSPERDUPE.get()).intValue());
					}
				} else {
					// The placeholders show the unscaled per-dupe costs with no decimal digits.
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get())
								.replace("%levelcost%", new DecimalFormat("##").format((ModoptionsConfiguration.XPLEVELSPERDUPE.get()).doubleValue()))
								.replace("%pointcost%", new DecimalFormat("##").format((ModoptionsConfiguration.XPPOINTSPERDUPE.get()).doubleValue())))), false);
				}
			} else if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get()))) {
				// Bottle duping is allowed on this path, so experience bottles are copied and
				// charged like any other item.
				if (entity instanceof Player _player)
					_player.getInventory().placeItemBackInInventory(new Object() {
						public ItemStack getItemStack() {
							ItemStack _setstack = (entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).copy();
							_setstack.setCount((entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).getCount());
							return _setstack;
						}
					}.getItemStack());
				// The same empty-hand rule applies: only a non-empty main hand leads to levels and
				// then points being removed.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(-((ModoptionsConfiguration.XPLEVELSPERDUPE.get()).intValue()));
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-(ModoptionsConfiguration.XPPOINTSPERDUPE.get()).intValue());
				}
			} else {
				// The costs shown are the per-dupe settings, not the XPLEVELFORDUPE threshold that
				// failed.
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get())
							.replace("%levelcost%", new DecimalFormat("##").format((ModoptionsConfiguration.XPLEVELSPERDUPE.get()).doubleValue()))
							.replace("%pointcost%", new DecimalFormat("##").format((ModoptionsConfiguration.XPPOINTSPERDUPE.get()).doubleValue())))), false);
			}
		} else {
			// Configured text "NONE" suppresses the message; otherwise
			// DisabledMessageFormatProcedure builds it.
			if (!(ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).equals("NONE")) {
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal((DisabledMessageFormatProcedure.execute("dupe", "commanddisabled"))), false);
			}
		}
	}
}
