/*
 * Registers the short /d command. With a trailing number, it passes the context holding Amount (a
 * double of at least 0) and the sender's entity to ShortDupeWithAmountProcedure. Without a number,
 * it passes only the entity to ShortDupeWithoutAmountProcedure.
 */
package net.mcreator.zonnesduplication.command;

import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.commands.Commands;

import net.mcreator.zonnesduplication.procedures.ShortDupeWithoutAmountProcedure;
import net.mcreator.zonnesduplication.procedures.ShortDupeWithAmountProcedure;

import com.mojang.brigadier.arguments.DoubleArgumentType;

public class DCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("d")

				.then(Commands.argument("Amount", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
					// getEntity gives null when the source is not an entity, such as the server
					// console, and the value is passed on as is.
					Entity entity = arguments.getSource().getEntity();

					ShortDupeWithAmountProcedure.execute(arguments, entity);
					return 0;
				})).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					ShortDupeWithoutAmountProcedure.execute(entity);
					return 0;
				}));
	}
}
