// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public RootCommandNode<S> getRoot() { return root; }

	/** Adds the command tree; a tree under a literal already registered is merged into it. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return (LiteralCommandNode<S>) root.getChild(node.getName());
	}

	/** Parses the line against the registered trees (as the source, whose requirements must hold) and runs the command it ends on. */
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = parse(root, reader, source, arguments);
		return command.run(new CommandContext<>(source, input, arguments, command));
	}

	private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		if (!reader.canRead()) {
			if (node.getCommand() == null) throw CommandSyntaxException.error("Unknown or incomplete command", reader);
			return node.getCommand();
		}
		if (node != root) {
			if (reader.peek() != ' ') throw CommandSyntaxException.error("Expected whitespace to end one argument, but found trailing data", reader);
			reader.skip();
		}
		int start = reader.getCursor();
		CommandSyntaxException failure = null;
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) continue;
			reader.setCursor(start);
			Map<String, Object> childArguments = new HashMap<>(arguments);
			try {
				child.parse(reader, childArguments);
				Command<S> command = parse(child, reader, source, childArguments);
				arguments.putAll(childArguments);
				return command;
			} catch (CommandSyntaxException e) {
				if (failure == null || e.getCursor() > failure.getCursor()) failure = e;
			}
		}
		reader.setCursor(start);
		throw failure != null ? failure : CommandSyntaxException.error(node == root ? "Unknown or incomplete command" : "Incorrect argument for command", reader);
	}
}
