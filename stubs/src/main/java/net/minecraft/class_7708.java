// Stand-in for Minecraft's class_7708 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7708 {
	// stacks count as the same entry when item and nbt match (class_1799.method_31577)
	private static final it.unimi.dsi.fastutil.Hash.Strategy<class_1799> STRATEGY = new it.unimi.dsi.fastutil.Hash.Strategy<>() {
		@Override public int hashCode(class_1799 stack) { return stack == null ? 0 : System.identityHashCode(stack.method_7909()); }
		@Override public boolean equals(class_1799 a, class_1799 b) { return a == b || a != null && b != null && a.method_7960() == b.method_7960() && class_1799.method_31577(a, b); }
	};
	public static java.util.Set<class_1799> method_47572() { return new it.unimi.dsi.fastutil.objects.ObjectLinkedOpenCustomHashSet<>(STRATEGY); }
}
