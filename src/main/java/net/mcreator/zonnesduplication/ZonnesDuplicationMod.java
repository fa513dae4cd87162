/*
 * Entry point that the loader constructs. It registers the COMMON options config first, then
 * subscribes the four command classes to the game event bus. Their static handlers add /dupe, /d,
 * /megadupe and /md when commands are registered.
 */
package net.mcreator.zonnesduplication;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.ModContainer;
import net.neoforged.bus.api.IEventBus;

import net.mcreator.zonnesduplication.configuration.ModoptionsConfiguration;
import net.mcreator.zonnesduplication.command.MegadupeCommand;
import net.mcreator.zonnesduplication.command.MdCommand;
import net.mcreator.zonnesduplication.command.DupeCommand;
import net.mcreator.zonnesduplication.command.DCommand;

@Mod(ZonnesDuplicationMod.MODID)
public class ZonnesDuplicationMod {
	public static final String MODID = "zonnes_duplication";

	public ZonnesDuplicationMod(IEventBus modEventBus, ModContainer modContainer) {
		// The tests read and edit this file name under config/ in the game directory.
		modContainer.registerConfig(ModConfig.Type.COMMON, ModoptionsConfiguration.SPEC, "zonnes_duplication-modoptions.toml");
		NeoForge.EVENT_BUS.register(DupeCommand.class);
		NeoForge.EVENT_BUS.register(DCommand.class);
		NeoForge.EVENT_BUS.register(MegadupeCommand.class);
		NeoForge.EVENT_BUS.register(MdCommand.class);
	}
}
