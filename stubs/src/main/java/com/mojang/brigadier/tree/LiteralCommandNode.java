// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	@Override public String getName() { return literal; }

	@Override
	public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.getCursor();
		int end = reader.getString().indexOf(' ', start);
		if (end < 0) end = reader.getString().length();
		// Brigadier reports a mismatch here as an expected-literal error naming the literal, not
		// this generic message.
		if (!reader.getString().substring(start, end).equals(literal)) throw CommandSyntaxException.error("Unknown or incomplete command", reader);
		reader.setCursor(end);
	}
}
