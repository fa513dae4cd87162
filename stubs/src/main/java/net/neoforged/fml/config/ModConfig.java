// Stand-in for NeoForge's ModConfig, not the loader.
package net.neoforged.fml.config;

public class ModConfig {
	public enum Type {
		COMMON
	}
}
