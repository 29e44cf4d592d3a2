// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final List<Suggestion> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }

	public String getRemaining() { return input.substring(start); }

	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(getRemaining())) result.add(new Suggestion(start, text));
		return this;
	}

	/**
	 * This keeps insertion order and duplicates, while brigadier removes duplicates and sorts
	 * suggestions case-insensitively.
	 */
	public Suggestions build() { return new Suggestions(List.copyOf(result)); }
	public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
