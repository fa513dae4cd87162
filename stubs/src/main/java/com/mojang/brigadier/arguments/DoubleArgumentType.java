// Stand-in for Brigadier's DoubleArgumentType, not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	private final double minimum;

	private DoubleArgumentType(double minimum) {
		this.minimum = minimum;
	}

	public static DoubleArgumentType doubleArg(double min) {
		return new DoubleArgumentType(min);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(String word) throws CommandSyntaxException {
		// Like Brigadier, only digits, '.' and '-' make up a number.
		try {
			if (word.matches("[0-9.-]+")) {
				double value = Double.parseDouble(word);
				if (value < minimum)
					throw new CommandSyntaxException("Double must not be less than " + minimum + ", found " + value);
				return value;
			}
		} catch (NumberFormatException e) {
		}
		throw new CommandSyntaxException("Invalid double '" + word + "'");
	}
}
