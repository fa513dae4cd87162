// Stand-in for NeoForge's Event, not the loader: what an event bus posts.
package net.neoforged.bus.api;

public abstract class Event {
}
