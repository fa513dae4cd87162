/*
 * Runs the mega-dupe command that takes a numeric Amount. After a feature switch and a cap check,
 * it copies the player's main-hand stack into their inventory and charges XP scaled by the rounded
 * Amount. Branches nest by config flag: SINGLESTACKITEMFIX gives unstackable items a linear rule,
 * XPBOTTLEDUPEDISABLED refuses experience bottles, and the other paths use a doubling rule. Each
 * leaf follows the same order: level check, give the copy, then charge levels and points only if
 * the main hand still holds something. Refusals are sent as chat messages built from configured
 * templates, and only to server players.
 */
package net.mcreator.zonnesduplication.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Holds no state of its own; every value comes from the command context and
 * ModoptionsConfiguration at the time of the call.
 */
public class MegaDupeWithAmountProcedure {
	/**
	 * The command must declare a double argument named Amount, because every branch reads it
	 * through DoubleArgumentType.getDouble. The entity supplies both the held item and the XP; a
	 * null entity ends the call before anything is read.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// When this switch is off, none of the branches below run and only the disabled notice at
		// the end can be sent.
		if ((boolean) ModoptionsConfiguration.MEGADUPEENABLED.get()) {
			// The raw Amount is compared, before rounding, and only a value strictly above the cap
			// is refused. With a cap of 5, the value 5.0 passes, while 5.2 is refused even though
			// it would round to 5. A refused Amount gives nothing and charges nothing.
			if (DoubleArgumentType.getDouble(arguments, "Amount") > (double) ModoptionsConfiguration.MAXMEGADUPENUMBER.get()) {
				// The literal NONE in the message option silences this error. Otherwise the text
				// is built by ErrorMessageFormatProcedure from the Amount and the megadupeamount
				// key.
				if (!(ModoptionsConfiguration.MESSAGEERRORMEGADUPEAMOUNT.get()).equals("NONE") && entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal(
							ErrorMessageFormatProcedure.execute(DoubleArgumentType.getDouble(arguments, "Amount"), ("megadupeamount"))), false);
			} else {
				// With this flag on, unstackable items take the linear rule below instead of
				// doubling. Stackable items fall through to the same bottle check and doubling
				// rule used when the flag is off.
				if ((boolean) ModoptionsConfiguration.SINGLESTACKITEMFIX.get()) {
					// Unstackable main-hand items skip the experience-bottle check entirely in
					// this branch.
					if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isStackable()) {
						// The level requirement scales with the rounded Amount: XPLEVELFORDUPE 2
						// and Amount 2.6, which rounds to 3, need 6 levels. Only the level is
						// tested, not the point total, and a non-player entity counts as level 0.
						// On failure, the NOTENOUGHXP template is sent with %levelcost% and
						// %pointcost% replaced by the scaled costs.
						if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()
								* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
							if (entity instanceof Player _player) {
								// The held stack is not reduced, so whatever is placed is purely
								// added on top of it.
								ItemStack _setstack = (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).copy();
								// Linear rule: the copy holds round(Amount) times the held count.
								// For example, Amount 3 with one item held places a stack of 3,
								// for 4 in total.
								_setstack.setCount((int) ((Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))
										* (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getCount()));
								_player.getInventory().placeItemBackInInventory(_setstack);
							}
							// Cost is the configured amount times the rounded Amount, truncated to an
							// int after multiplying. For example, 1.5 levels times 3 is 4.5, which
							// charges 4.
							if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
								// The charge follows the give and is skipped when the main hand is
								// empty, so an empty hand costs nothing. Levels and points are
								// each deducted at their own configured rate.
								if (entity instanceof Player _player1)
									_player1.giveExperienceLevels(-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
								if (entity instanceof Player _player2)
									_player2.giveExperiencePoints(-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
							}
						} else if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component
									.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
											new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))
											.replace("%pointcost%", new java.text.DecimalFormat("##")
													.format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
									false);
					} else if ((boolean) ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get()) {
						// Experience bottles are refused outright, before any level check, with
						// the MESSAGECANTDUPEXP text; nothing is given or charged.
						if ((entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE) {
							if (entity instanceof ServerPlayer _player)
								_player.sendSystemMessage(Component.literal(ModoptionsConfiguration.MESSAGECANTDUPEXP.get()), false);
						} else {
							// Same scaled level requirement as above. The cost text in the failure
							// message goes through DecimalFormat("##"), which rounds to a whole
							// number, while the deduction truncates: a cost of 2.6 appears as 3
							// but charges 2.
							if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()
									* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).copy();
									// Doubling rule: the added count is held × 2^round(Amount) −
									// held, so the player's total becomes held × 2^round(Amount).
									// With 4 held and Amount 3, 4 × 8 − 4 = 28 are added, for 32
									// in all. The double is cast to int, so very large Amounts
									// saturate at Integer.MAX_VALUE.
									_setstack.setCount((int) (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getCount())
											* (Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
											- (entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY).getCount()));
									_player.getInventory().placeItemBackInInventory(_setstack);
								}
								// Charged exactly as in the unstackable branch, after the copy has
								// been given.
								if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
									if (entity instanceof Player _player1)
										_player1.giveExperienceLevels(
												-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
									if (entity instanceof Player _player2)
										_player2.giveExperiencePoints(
												-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
								}
							} else if (entity instanceof ServerPlayer _player)
								_player.sendSystemMessage(Component
										.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
												new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get()
														* (Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))
												.replace("%pointcost%", new java.text.DecimalFormat("##")
														.format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
										false);
						}
					} else if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()
							* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
						// Reached for stackable items when bottles are allowed, so any held stack,
						// experience bottles included, is doubled.
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).copy();
							// Amount 0.4 rounds to 0, and held × 2^0 − held adds nothing; the
							// scaled costs are also 0.
							_setstack.setCount((int) (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getCount())
									* (Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
									- (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getCount()));
							_player.getInventory().placeItemBackInInventory(_setstack);
						}
						if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player1)
								_player1.giveExperienceLevels(-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
							if (entity instanceof Player _player2)
								_player2.giveExperiencePoints(-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
						}
					} else if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component
								.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
										new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))
										.replace("%pointcost%", new java.text.DecimalFormat("##")
												.format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
								false);
				} else if ((boolean) ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get()) {
					// With SINGLESTACKITEMFIX off, every item, stackable or not, goes through this
					// bottle check and then the doubling rule.
					if ((entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.EXPERIENCE_BOTTLE) {
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal(ModoptionsConfiguration.MESSAGECANTDUPEXP.get()), false);
					} else if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()
							* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).copy();
							// Doubling again: with 16 held and Amount 1.4, rounding gives 1, so 16
							// are added for 32 in all.
							_setstack.setCount((int) (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getCount())
									* (Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
									- (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getCount()));
							_player.getInventory().placeItemBackInInventory(_setstack);
						}
						if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player1)
								_player1.giveExperienceLevels(-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
							if (entity instanceof Player _player2)
								_player2.giveExperiencePoints(-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
						}
					} else if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component
								.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
										new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))
										.replace("%pointcost%", new java.text.DecimalFormat("##")
												.format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
								false);
				} else if ((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (double) ModoptionsConfiguration.XPLEVELFORDUPE.get()
						* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) {
					// Both flags off: there is no bottle check and no linear rule, so every held
					// item is doubled.
					if (entity instanceof Player _player) {
						ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((int) (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getCount())
								* (Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
								- (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getCount()));
						_player.getInventory().placeItemBackInInventory(_setstack);
					}
					// For Amount 2 with XPLEVELSPERDUPE 3 and XPPOINTSPERDUPE 10, the charge is 6
					// levels and 20 points, taken after the copy is placed.
					if (!(entity instanceof LivingEntity _entity ? _entity.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
						if (entity instanceof Player _player1)
							_player1.giveExperienceLevels(-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
						if (entity instanceof Player _player2)
							_player2.giveExperiencePoints(-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))));
					}
				} else if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component
							.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
									new java.text.DecimalFormat("##").format((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))))
									.replace("%pointcost%", new java.text.DecimalFormat("##")
											.format((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get() * (Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))))),
							false);
			}
		} else {
			// With the feature off, the player only gets a notice, unless MESSAGECOMMANDDISABLED
			// is NONE. The text comes from DisabledMessageFormatProcedure with the dupe and
			// commanddisabled keys.
			if (!(ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).equals("NONE") && entity instanceof ServerPlayer _player)
				_player.sendSystemMessage(Component.literal(DisabledMessageFormatProcedure.execute(("dupe"), ("commanddisabled"))), false);
		}
	}
}
