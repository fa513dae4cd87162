/*
 * Runs the amount form of a duplication command. It checks that short duping is enabled, then
 * rejects amounts above the configured maximum, and can optionally refuse experience bottles. It
 * then checks the player's experience level against a threshold scaled by the amount. On success
 * the player gets a copy of the main-hand stack whose count is multiplied by the rounded amount,
 * and then loses scaled levels and points. Each refusal ends in a chat message to a server player.
 * The amount is re-read from the command context at every use.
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

public class ShortDupeWithAmountProcedure {
	/**
	 * Chat messages only reach a ServerPlayer, while the level check, inventory and experience
	 * work need a Player; any other entity reads as level 0 and receives nothing.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if ((ModoptionsConfiguration.SHORTDUPEENABLED.get()) == true) {
			// The raw double is compared before rounding, and the test is strict. With a maximum
			// of 10, an amount of 10 passes but 10.4 is refused, even though it would round to 10.
			if (DoubleArgumentType.getDouble(arguments, "Amount") > (ModoptionsConfiguration.MAXDUPENUMBER.get())) {
				// Configured text "NONE" suppresses this message; otherwise
				// ErrorMessageFormatProcedure builds it from the requested amount.
				if (!(ModoptionsConfiguration.MESSAGEERRORDUPEAMOUNT.get()).equals("NONE")) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(
								Component.literal((ErrorMessageFormatProcedure.execute(DoubleArgumentType.getDouble(arguments, "Amount"), "dupeamount"))),
								false);
				}
			} else if ((ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get()) == true) {
				// An empty hand gives ItemStack.EMPTY, whose item is air, so it never matches the
				// bottle and falls through to the level check.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE)) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
				} else if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= ((ModoptionsConfiguration.XPLEVELFORDUPE.get())
						* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
					// Reached when level >= XPLEVELFORDUPE times Math.round(Amount). For example,
					// a threshold of 5 with amount 2.6, which rounds to 3, needs level 15.
					if (entity instanceof Player _player)
						_player.getInventory()
								.placeItemBackInInventory(
										new Object() {
											public ItemStack getItemStack() {
												// Only the count of the copy is changed; the held
												// stack is left as is by this method.
												ItemStack _setstack = (entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).copy();
												// New count is the rounded amount times the held
												// count, so amount 3 with 16 held gives 48; the long
												// product is cast to int.
												_setstack.setCount(
														(int) ((Math.round(DoubleArgumentType.getDouble(arguments, "Amount")) * ((entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).getCount()))));
												return _setstack;
											}
										}.getItemStack());
					// Costs are charged only when the main hand is not empty, so an attempt with
					// an empty hand costs nothing. Levels are removed before points.
					if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
						// For example, XPLEVELSPERDUPE 2 with amount 3 removes 6 levels; the int
						// cast truncates any fraction.
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(-((int) ((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
						if (entity instanceof Player _player)
							_player.giveExperiencePoints(-((int) ((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
					}
				} else {
					// DecimalFormat("##") prints no fractional digits, so a cost of 6.0 appears as
					// "6".
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get())
								.replace("%levelcost%", new DecimalFormat("##").format(((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))
								.replace("%pointcost%", new DecimalFormat("##").format(((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))),
								false);
				}
			} else if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= ((ModoptionsConfiguration.XPLEVELFORDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
				// Bottle duping is allowed on this path, so experience bottles are granted and
				// charged like any other item.
				if (entity instanceof Player _player)
					_player.getInventory()
							.placeItemBackInInventory(new Object() {
								public ItemStack getItemStack() {
									ItemStack _setstack = (entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")) * (entity instanceof LivingEntity _livingOfs ? _livingOfs.getMainHandItem() : ItemStack.EMPTY).getCount()));
									return _setstack;
								}
							}.getItemStack());
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(-((int) ((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
					if (entity instanceof Player _player)
						_player.giveExperiencePoints(-((int) ((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
				}
			} else {
				// The costs shown here are the per-dupe settings multiplied by the rounded amount, not
				// the gate value that failed.
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get())
							.replace("%levelcost%", new DecimalFormat("##").format(((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))
							.replace("%pointcost%", new DecimalFormat("##").format(((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))), false);
			}
		} else {
			// Configured text "NONE" suppresses the disabled-command message.
			if (!(ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).equals("NONE")) {
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal((DisabledMessageFormatProcedure.execute("dupe", "commanddisabled"))), false);
			}
		}
	}
}
