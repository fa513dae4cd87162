// Stand-in for Minecraft's ServerPlayer, not the game: it keeps the messages it was sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final List<Component> messages = new ArrayList<>();

	public void sendSystemMessage(Component message, boolean overlay) {
		messages.add(message);
	}
}
