// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.ImmutableStringReader;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;

/**
 * Unlike brigadier's, this exception carries no exception type, only its message, input and
 * cursor.
 */
public class CommandSyntaxException extends Exception {
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(Message message) { this(message, null, -1); }

	public CommandSyntaxException(Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public static CommandSyntaxException error(String message, ImmutableStringReader reader) {
		return new CommandSyntaxException(new LiteralMessage(message), reader.getString(), reader.getCursor());
	}

	public int getCursor() { return cursor; }

	@Override
	public String getMessage() {
		if (input == null || cursor < 0) return message.getString();
		int from = Math.max(0, cursor - 10);
		return message.getString() + " at position " + cursor + ": " + (from > 0 ? "..." : "") + input.substring(from, Math.min(cursor, input.length())) + "<--[HERE]";
	}
}
