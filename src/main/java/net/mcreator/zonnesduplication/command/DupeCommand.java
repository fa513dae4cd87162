/*
 * Registers /dupe when commands are registered. If a number follows, the parsed context carrying
 * Amount (0 or more) and the sending entity go to DupeWithAmountProcedure. If the command is typed
 * alone, only the entity goes to DupeWithoutAmountProcedure.
 */
package net.mcreator.zonnesduplication.command;

import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.commands.Commands;

import net.mcreator.zonnesduplication.procedures.DupeWithoutAmountProcedure;
import net.mcreator.zonnesduplication.procedures.DupeWithAmountProcedure;

import com.mojang.brigadier.arguments.DoubleArgumentType;

public class DupeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("dupe")

				.then(Commands.argument("Amount", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					DupeWithAmountProcedure.execute(arguments, entity);
					// The command result is 0 whether or not anything was copied.
					return 0;
				})).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					DupeWithoutAmountProcedure.execute(entity);
					return 0;
				}));
	}
}
