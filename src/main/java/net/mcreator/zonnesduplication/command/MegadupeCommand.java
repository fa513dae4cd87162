/*
 * Adds /megadupe to the dispatcher. An optional Amount double, at least 0, selects
 * MegaDupeWithAmountProcedure with the parsed context and sender's entity. Otherwise
 * MegaDupeWithoutAmountProcedure gets the entity alone.
 */
package net.mcreator.zonnesduplication.command;

import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.commands.Commands;

import net.mcreator.zonnesduplication.procedures.MegaDupeWithoutAmountProcedure;
import net.mcreator.zonnesduplication.procedures.MegaDupeWithAmountProcedure;

import com.mojang.brigadier.arguments.DoubleArgumentType;

public class MegadupeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Registration does not depend on the enable option, so a disabled /megadupe still parses
		// and reaches its procedure.
		event.getDispatcher().register(Commands.literal("megadupe")

				.then(Commands.argument("Amount", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					MegaDupeWithAmountProcedure.execute(arguments, entity);
					return 0;
				})).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();

					MegaDupeWithoutAmountProcedure.execute(entity);
					return 0;
				}));
	}
}
