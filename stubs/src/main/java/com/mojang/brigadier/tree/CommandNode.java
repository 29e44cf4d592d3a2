// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public abstract String getName();

	/** Reads this node's part of the input at the reader's cursor, putting a parsed argument value into arguments. */
	public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public Command<S> getCommand() { return command; }
	public Predicate<S> getRequirement() { return requirement; }
	public boolean canUse(S source) { return requirement.test(source); }
	public CommandNode<S> getChild(String name) { return children.get(name); }

	/** Children with literals before arguments, each group in the order they were added. */
	public Collection<CommandNode<S>> getChildren() {
		List<CommandNode<S>> list = new ArrayList<>();
		for (CommandNode<S> child : children.values()) if (child instanceof LiteralCommandNode) list.add(child);
		for (CommandNode<S> child : children.values()) if (!(child instanceof LiteralCommandNode)) list.add(child);
		return list;
	}

	/** Adds a child; a child with the same name is merged: its command is replaced when the new one has one, and the grandchildren are added to it. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null) existing.command = node.getCommand();
		for (CommandNode<S> grandchild : node.children.values()) existing.addChild(grandchild);
	}
}
