/*
 * Runs /dupe with an amount argument: it gives the player a copy of the main-hand stack multiplied
 * by the rounded amount, then deducts per-dupe XP scaled the same way. Every decision reads
 * ModoptionsConfiguration at call time. The checks run in this order: command toggle, amount
 * limit, XP-bottle block, level threshold. A failed check ends in a chat message to a ServerPlayer
 * instead of a dupe. Both arms of the XP-bottle setting repeat the same grant-and-charge sequence;
 * only the bottle test differs.
 */
package net.mcreator.zonnesduplication.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DupeWithAmountProcedure {
	/**
	 * The "Amount" argument is read again from the context at each use. It is rounded with
	 * Math.round everywhere except the limit check, which compares the raw double.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (ModoptionsConfiguration.NORMALDUPEENABLED.get() == true) {
			// Strictly greater fails: with limit 10.0, an amount of 10 passes and 10.2 is refused
			// before any rounding.
			if (DoubleArgumentType.getDouble(arguments, "Amount") > ModoptionsConfiguration.MAXDUPENUMBER.get()) {
				if (!ModoptionsConfiguration.MESSAGEERRORDUPEAMOUNT.get().equals("NONE")) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal((ErrorMessageFormatProcedure.execute(DoubleArgumentType.getDouble(arguments, "Amount"), "dupeamount"))), false);
				}
			} else {
				if (ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get() == true) {
					// A non-living entity yields ItemStack.EMPTY here, whose item is air rather
					// than the XP bottle, so it falls through to the level check.
					if ((entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE) {
						if (entity instanceof ServerPlayer _player) {
							_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
						}
					} else {
						// The level threshold scales with the amount: threshold 2.0 and amount 4
						// need level 8. A non-player counts as level 0, so it passes only when the
						// product is at most 0.
						if ((entity instanceof Player _playerHasXP ? _playerHasXP.experienceLevel : 0) >= ModoptionsConfiguration.XPLEVELFORDUPE.get()
								* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).copy();
								// Math.round returns a long, so the product with the held count is
								// a long before the int cast. Holding 16 with amount 2.6 sets the
								// copy to 3 × 16 = 48. The copy keeps the held item's data; only
								// its count changes.
								_setstack.setCount((int) ((Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) * (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
								// The held stack itself is not modified; only the new copy is
								// added to the inventory.
								_player.getInventory().placeItemBackInInventory((_setstack));
							}
							// XP is charged after the items are given, and only when the level
							// threshold passed and the hand is not empty; truncation to int happens
							// after multiplying by the rounded amount.
							if (!(entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
								// The cost is negated before being passed, so 1.5 levels at amount
								// 3 removes (int) 4.5 = 4 levels, and a cost of 0 leaves XP
								// unchanged.
								if (entity instanceof Player _player)
									_player.giveExperienceLevels(-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
								if (entity instanceof Player _player)
									_player.giveExperiencePoints(-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
							}
						} else {
							// %levelcost% and %pointcost% are the per-dupe costs times the rounded
							// amount, formatted with DecimalFormat("##") so no fraction digits
							// appear.
							if (entity instanceof ServerPlayer _player)
								_player.sendSystemMessage(Component.literal(
										((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
												.replace("%pointcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
										false);
						}
					}
				} else {
					// Same grant-and-charge sequence as the bottle-blocked branch, taken when the
					// config allows duping XP bottles.
					if ((entity instanceof Player _playerHasXP ? _playerHasXP.experienceLevel : 0) >= ModoptionsConfiguration.XPLEVELFORDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).copy();
							_setstack.setCount((int) ((Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) * (entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
							_player.getInventory().placeItemBackInInventory((_setstack));
						}
						if (!(entity instanceof LivingEntity _livingEnt ? _livingEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player)
								_player.giveExperienceLevels(-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
							if (entity instanceof Player _player)
								_player.giveExperiencePoints(-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
						}
					} else {
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
									.replace("%pointcost%", new DecimalFormat("##").format(ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
									false);
					}
				}
			}
		} else {
			// Reached only when /dupe is turned off; the message is suppressed when the template
			// equals "NONE" exactly.
			if (!ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get().equals("NONE")) {
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal((DisabledMessageFormatProcedure.execute("dupe", "commanddisabled"))), false);
			}
		}
	}
}
