// Working replacement for Mojang's brigadier (not served by Maven Central): only the members this mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() { super(null, source -> true); }

	@Override public String getName() { return ""; }
	@Override public void parse(StringReader reader, Map<String, Object> arguments) {}
}
