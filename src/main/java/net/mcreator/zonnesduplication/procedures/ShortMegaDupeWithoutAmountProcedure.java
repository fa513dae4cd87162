/*
 * Runs the short mega dupe command when no amount is given: the held main-hand stack is copied
 * once into the player's inventory and one per-dupe experience cost is deducted. Unlike the amount
 * form, there is no amount limit and no linear path for unstackable items, and the level
 * requirement and costs are not multiplied. Experience bottles are refused when
 * XPBOTTLEDUPEDISABLED is on, too few levels produce a cost message, and a disabled command only
 * sends a notice.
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

public class ShortMegaDupeWithoutAmountProcedure {
	/**
	 * Entities that are not players count as level 0 and are never given items or charged, and
	 * messages go only to a ServerPlayer.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((ModoptionsConfiguration.SHORTMEGADUPEENABLED.get())) {
			if ((ModoptionsConfiguration.XPBOTTLEDUPEDISABLED.get())) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == Items.EXPERIENCE_BOTTLE) {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGECANTDUPEXP.get())), false);
				} else {
					// The requirement is XPLEVELFORDUPE itself, compared against the current
					// level. It is separate from XPLEVELSPERDUPE, the number of levels actually
					// taken.
					if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= ModoptionsConfiguration.XPLEVELFORDUPE.get())) {
						if (entity instanceof Player _player) {
							// Gives one copy of the held stack
							ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
							_setstack.setCount((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount());
							_player.getInventory().placeItemBackInInventory(_setstack);
						}
						if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
							if (entity instanceof Player _player)
								_player.giveExperienceLevels(-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get()));
							if (entity instanceof Player _player)
								_player.giveExperiencePoints(-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get()));
						}
					} else {
						if (entity instanceof ServerPlayer _player)
							_player.sendSystemMessage(Component.literal((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
									new DecimalFormat("##").format((double) (ModoptionsConfiguration.XPLEVELSPERDUPE.get()))).replace("%pointcost%",
											new DecimalFormat("##").format((double) (ModoptionsConfiguration.XPPOINTSPERDUPE.get())))),
									false);
					}
				}
			} else {
				// With bottle duplication allowed, every held item, experience bottles included,
				// takes the same single-copy path and the same flat cost.
				if (((entity instanceof Player _plr ? _plr.experienceLevel : 0) >= ModoptionsConfiguration.XPLEVELFORDUPE.get())) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
						_setstack.setCount((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getCount());
						_player.getInventory().placeItemBackInInventory(_setstack);
					}
					if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).isEmpty()) {
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(-(int) ((double) ModoptionsConfiguration.XPLEVELSPERDUPE.get()));
						if (entity instanceof Player _player)
							_player.giveExperiencePoints(-(int) ((double) ModoptionsConfiguration.XPPOINTSPERDUPE.get()));
					}
				} else {
					if (entity instanceof ServerPlayer _player)
						_player.sendSystemMessage(Component.literal(((ModoptionsConfiguration.MESSAGENOTENOUGHXP.get()).replace("%levelcost%",
										new DecimalFormat("##").format((double) (ModoptionsConfiguration.XPLEVELSPERDUPE.get()))))
										.replace("%pointcost%", new DecimalFormat("##").format((double) (ModoptionsConfiguration.XPPOINTSPERDUPE.get())))),
								false);
				}
			}
		} else {
			// A configured "NONE" message suppresses the disabled notice entirely, so the player
			// gets no feedback.
			if (!(ModoptionsConfiguration.MESSAGECOMMANDDISABLED.get()).equals("NONE")) {
				if (entity instanceof ServerPlayer _player)
					_player.sendSystemMessage(Component.literal(DisabledMessageFormatProcedure.execute("dupe", "commanddisabled")), false);
			}
		}
	}
}
