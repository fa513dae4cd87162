// Stand-in for NeoForge's IEventBus, not the loader.
package net.neoforged.bus.api;

public interface IEventBus {
	// Subscribes the class's static @SubscribeEvent methods; a class registered twice counts once.
	void register(Class<?> target);

	void post(Event event);
}
