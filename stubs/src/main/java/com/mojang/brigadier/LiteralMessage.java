// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
	private final String string;
	public LiteralMessage(String string) { this.string = string; }
	@Override public String getString() { return string; }
	@Override public String toString() { return string; }
}
