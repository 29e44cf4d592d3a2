// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
	private final List<Suggestion> suggestions;

	public Suggestions(List<Suggestion> suggestions) { this.suggestions = suggestions; }

	public List<Suggestion> getList() { return suggestions; }
	public boolean isEmpty() { return suggestions.isEmpty(); }
}
