/*
 * Runs the amount form of the short mega dupe command for the entity that ran it. It copies the
 * held main-hand stack into the player's inventory and deducts experience, scaling the multiplier,
 * the level requirement and both costs by the Amount argument rounded to a whole number. Config
 * toggles choose the path: a disabled command or an over-limit amount only sends a message. With
 * SINGLESTACKITEMFIX on, unstackable items grow linearly; experience bottles are refused when
 * XPBOTTLEDUPEDISABLED is on; every other case doubles the stack once per unit of amount. Any
 * branch where the player lacks the levels sends a cost message instead of duplicating.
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

/**
 * Runs the amount form of the short mega dupe command. Only the main-hand stack is copied, and the
 * amount is rounded for stack sizes, XP costs and messages alike.
 */
public class ShortMegaDupeWithAmountProcedure {
	/**
	 * Each use of the amount reads the "Amount" argument from the context again, and Math.round
	 * turns it into a long, so 2.5 counts as 3 and 2.49 as 2. Entities that are not players count
	 * as level 0 and are never given items or charged, and messages go only to a ServerPlayer.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// With the command disabled, control drops to the final else, which only sends the
		// disabled notice.
		if ((ModoptionsConfiguration.SHORTMEGADUPEENABLED.get())) {
			// Only the upper bound is checked here; the command refuses negative amounts, so
			// zero passes through to the branches below.
			if ((DoubleArgumentType.getDouble(arguments, "Amount") > ModoptionsConfiguration.MAXMEGADUPENUMBER.get())) {
				// A configured message of exactly "NONE" silences the over-limit error, but the
				// amount is still rejected and nothing is duplicated.
				if (!(ModoptionsConfiguration.MESSAGEERRORMEGADUPEAMOUNT.get()).equals("NONE")) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(
								Component.literal(ErrorMessageFormatProcedure.execute(DoubleArgumentType.getDouble(arguments, "Amount"), "megadupeamount")), false);
				}
			} else if ((ModoptionsConfiguration.SINGLESTACKITEMFIX.get())) {
				// This test is reached only with SINGLESTACKITEMFIX on. Items whose stack reports
				// itself not stackable take the linear path below, and stackable items fall
				// through to the doubling branches in the else.
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isStackable() == false))) {
					// The level check multiplies the rounded amount, so an amount of 2.4 with a
					// requirement of 5 needs 10 levels.
					if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
						if (entity instanceof Player _player) {
							// Unstackable items are multiplied linearly by the amount instead of doubled
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
							// With one sword in hand and an amount of 3, the copy gets a count of
							// 3, leaving four swords in total. An amount of 0 gives the copy a
							// count of 0.
							_setstack.setCount(
									(int) ((Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))) * (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
							_player.getInventory().placeItemBackInInventory(_setstack);
						}
						// The cast truncates after multiplying, so a cost of 1.5 levels at an amount
						// of 3 takes 4 levels. Nothing is taken when the hand is empty.
						if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player)
								_player.giveExperienceLevels(
										-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
							if (entity instanceof Player _player)
								_player.giveExperiencePoints(
										-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
						}
					} else {
						// DecimalFormat("##") prints no fraction digits and rounds half-even, so a
						// cost of 2.5 shows as "2" and 3.5 shows as "4". The amount has already
						// been rounded before this multiply.
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
									new DecimalFormat("##").format((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
									.replace("%pointcost%",
											new DecimalFormat("##").format((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))),
									false);
					}
				} else {
					// When XPBOTTLEDUPEDISABLED is on, a held experience bottle is refused with
					// MESSAGECANTDUPEXP before any level check, so nothing is copied or charged.
					if ((ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get())) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
								.getItem() == Items.EXPERIENCE_BOTTLE) {
							if (entity instanceof ServerPlayer _player)
								_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
						} else {
							if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
								if (entity instanceof Player _player) {
									// The held stack stays, so only the difference to count * 2^amount is given
									ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
									// With 3 items and an amount of 4, the copy holds 3 * 16 - 3 =
									// 45, so the player ends with 48. The whole double result is
									// cast to int, which clamps to Integer.MAX_VALUE once 2^amount
									// grows large.
									_setstack.setCount((int) ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()
											* Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))
											- (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
									_player.getInventory().placeItemBackInInventory(_setstack);
								}
								// The charge matches the unstackable branch: levels first, then
								// points, each being the per-dupe cost times the rounded amount,
								// truncated to an int and negated.
								if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
									if (entity instanceof Player _player)
										_player.giveExperienceLevels(
												-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
									if (entity instanceof Player _player)
										_player.giveExperiencePoints(
												-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
								}
							} else {
								if (entity instanceof ServerPlayer _player)
									_player.sendSystemMessage(Component
											.literal(
													(ModoptionsConfiguration.MESSAGENOTENOUGHXP.get())
															.replace("%levelcost%",
																	new DecimalFormat("##")
																			.format((ModoptionsConfiguration.XPLEVELSPERDUPE.get())
																					* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
															.replace("%pointcost%",
																	new DecimalFormat("##")
																			.format((ModoptionsConfiguration.XPPOINTSPERDUPE.get())
																					* Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))),
											false);
							}
						}
					} else {
						// XPBOTTLEDUPEDISABLED is off here, so experience bottles double like any
						// other stackable item, using the same count and cost arithmetic as the
						// bottle-checked branch above.
						if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((int) ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()
										* Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))
										- (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
								_player.getInventory().placeItemBackInInventory(_setstack);
							}
							if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
								if (entity instanceof Player _player)
									_player.giveExperienceLevels(-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
								if (entity instanceof Player _player)
									_player.giveExperiencePoints(-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
							}
						} else {
							if (entity instanceof ServerPlayer _player)
								_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
										new DecimalFormat("##").format((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
										.replace("%pointcost%",
												new DecimalFormat("##").format((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))),
										false);
						}
					}
				}
			} else {
				// With SINGLESTACKITEMFIX off, unstackable items are doubled per unit of amount
				// rather than multiplied linearly, so one sword at an amount of 3 yields 1 * 8 - 1
				// = 7 extra.
				if ((ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get())) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
							.getItem() == Items.EXPERIENCE_BOTTLE) {
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
					} else {
						// The level requirement scales with the rounded amount here too. At an
						// amount of 0, the requirement is 0 and the copy's count is count * 1 -
						// count = 0.
						if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((int) ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()
										* Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))
										- (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
								_player.getInventory().placeItemBackInInventory(_setstack);
							}
							if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
								if (entity instanceof Player _player)
									_player.giveExperienceLevels(-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
								if (entity instanceof Player _player)
									_player.giveExperiencePoints(-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
							}
						} else {
							if (entity instanceof ServerPlayer _player)
								_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
										new DecimalFormat("##").format((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
										.replace("%pointcost%",
												new DecimalFormat("##").format((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))),
										false);
						}
					}
				} else {
					// This is the same doubling without the bottle check, and it is the path every
					// item takes when both SINGLESTACKITEMFIX and XPBOTTLEDUPEDISABLED are off.
					if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= (ModoptionsConfiguration.XPLEVELFORDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))) {
						if (entity instanceof Player _player) {
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
							_setstack.setCount((int) ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()
									* Math.pow(2, Math.round(DoubleArgumentType.getDouble(arguments, "Amount")))
									- (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount()));
							_player.getInventory().placeItemBackInInventory(_setstack);
						}
						if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player)
								_player.giveExperienceLevels(-(int) (ModoptionsConfiguration.XPLEVELSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
							if (entity instanceof Player _player)
								_player.giveExperiencePoints(-(int) (ModoptionsConfiguration.XPPOINTSPERDUPE.get() * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))));
						}
					} else {
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
									new DecimalFormat("##").format((ModoptionsConfiguration.XPLEVELSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))
									.replace("%pointcost%",
											new DecimalFormat("##").format((ModoptionsConfiguration.XPPOINTSPERDUPE.get()) * Math.round(DoubleArgumentType.getDouble(arguments, "Amount"))))),
									false);
					}
				}
			}
		} else {
			// The notice text comes from DisabledMessageFormatProcedure called with "dupe" and
			// "commanddisabled", and a configured "NONE" suppresses it.
			if (!(ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).equals("NONE")) {
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal(DisabledMessageFormatProcedure.execute("dupe", "commanddisabled")), false);
			}
		}
	}
}
