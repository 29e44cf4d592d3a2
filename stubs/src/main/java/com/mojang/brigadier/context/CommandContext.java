// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private final Command<S> command;

	public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
	}

	public S getSource() { return source; }
	public Command<S> getCommand() { return command; }

	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// Only int, float and boolean map to their wrappers here, while brigadier maps every
		// primitive, so asking for long.class or double.class fails in this stub.
		Class<?> boxed = clazz == int.class ? Integer.class : clazz == float.class ? Float.class : clazz == boolean.class ? Boolean.class : clazz;
		if (!boxed.isInstance(value)) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
		@SuppressWarnings("unchecked") V v = (V) value;
		return v;
	}
}
