// Stand-in for the game server and its console, not the real host. It constructs the mod class
// named by -Dmod.class the way the loader does, with the working directory as the game directory,
// gives one player the held stack and level of its arguments (ITEM COUNT LEVEL), then runs each
// line of standard input as a command that player typed and prints what came of it.
package net.neoforged.fml.loading;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class HostConsole {
	public static void main(String[] args) throws Exception {
		ServerPlayer player = new ServerPlayer();
		Inventory inventory = player.getInventory();
		inventory.items[inventory.selected] = new ItemStack((Item) Items.class.getField(args[0].toUpperCase()).get(null), Integer.parseInt(args[1]));
		player.experienceLevel = Integer.parseInt(args[2]);
		Class.forName(System.getProperty("mod.class")).getConstructor(IEventBus.class, ModContainer.class).newInstance(new EventBus(), new ModContainer(Path.of("")));
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		CommandSourceStack source = new CommandSourceStack(player);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line.strip());
			try {
				dispatcher.execute(line.strip().replaceFirst("^/", ""), source);
			} catch (CommandSyntaxException e) {
				System.out.println("error: " + e.getMessage());
			}
			for (Component message : player.messages)
				System.out.println("message: " + message.getString());
			player.messages.clear();
			System.out.println("inventory: " + totals(List.of(inventory.items)));
			System.out.println("dropped: " + totals(inventory.dropped));
			System.out.println("level " + player.experienceLevel + ", points " + player.experiencePoints);
		}
	}

	private static Map<Item, Integer> totals(List<ItemStack> stacks) {
		Map<Item, Integer> totals = new LinkedHashMap<>();
		for (ItemStack stack : stacks) {
			if (!stack.isEmpty())
				totals.merge(stack.getItem(), stack.getCount(), Integer::sum);
		}
		return totals;
	}
}
