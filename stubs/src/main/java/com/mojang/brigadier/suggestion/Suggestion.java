// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.suggestion;

public class Suggestion {
	private final int start;
	private final String text;

	public Suggestion(int start, String text) { this.start = start; this.text = text; }

	public String getText() { return text; }
	@Override public String toString() { return text; }
}
