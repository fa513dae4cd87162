// Stand-in for Brigadier's CommandDispatcher, not the real library. It takes a command name
// followed by words that match the registered literals and arguments, as in "dupe 2.5".
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		List<String> words = List.of(input.trim().split("\\s+"));
		ArgumentBuilder<S, ?> node = commands.get(words.get(0));
		if (node == null)
			throw new CommandSyntaxException("Unknown command: " + input);
		Map<String, Object> arguments = new HashMap<>();
		for (String word : words.subList(1, words.size())) {
			ArgumentBuilder<S, ?> next = null;
			// Children are tried in order, and the first argument child takes any word, its parse
			// error ending the run. Brigadier prefers a matching literal and tries the other
			// children.
			for (ArgumentBuilder<S, ?> child : node.getArguments()) {
				if (child instanceof RequiredArgumentBuilder<?, ?> argument)
					arguments.put(argument.getName(), argument.getType().parse(word));
				else if (!((LiteralArgumentBuilder<S>) child).getLiteral().equals(word))
					continue;
				next = child;
				break;
			}
			if (next == null)
				throw new CommandSyntaxException("Incorrect argument for command: " + input);
			node = next;
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
