/*
 * Registers /md, the short mega form. With a number, the context holding the Amount double and the
 * sender's entity go to ShortMegaDupeWithAmountProcedure. Without one, just the entity goes to
 * ShortMegaDupeWithoutAmountProcedure. Both branches report 0.
 */
package net.mcreator.zonnesduplication.command;

import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.commands.Commands;

import net.mcreator.zonnesduplication.procedures.ShortMegaDupeWithoutAmountProcedure;
import net.mcreator.zonnesduplication.procedures.ShortMegaDupeWithAmountProcedure;

import com.mojang.brigadier.arguments.DoubleArgumentType;

public class MdCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// A negative number is refused by the argument itself, so neither branch runs for it.
		event.getDispatcher().register(Commands.literal("md")

				.then(Commands.argument("Amount", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					ShortMegaDupeWithAmountProcedure.execute(arguments, entity);
					return 0;
				})).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					ShortMegaDupeWithoutAmountProcedure.execute(entity);
					return 0;
				}));
	}
}
