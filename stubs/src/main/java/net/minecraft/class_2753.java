// Stand-in for Minecraft's class_2753 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2753 extends class_2754<class_2350> {
	protected class_2753(String name, java.util.Collection<class_2350> values) { super(name, class_2350.class, values); }
	public static class_2753 method_11845(String name, java.util.function.Predicate<class_2350> filter) { return new class_2753(name, java.util.Arrays.stream(class_2350.values()).filter(filter).toList()); }
}
