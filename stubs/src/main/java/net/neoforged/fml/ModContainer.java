// Stand-in for NeoForge's ModContainer, not the loader: loads a mod's config files from
// config/ under the game directory it is given.
package net.neoforged.fml;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	private final Path gameDirectory;

	public ModContainer(Path gameDirectory) {
		this.gameDirectory = gameDirectory;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		// Loads at once; NeoForge loads registered configs later.
		spec.load(gameDirectory.resolve("config").resolve(fileName));
	}
}
