// Stand-in for Minecraft's class_2754 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
	private final java.util.List<T> values;
	protected class_2754(String name, Class<T> type, java.util.Collection<T> values) { super(name, type); this.values = java.util.List.copyOf(values); }
	public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) { return new class_2754<>(name, type, java.util.List.of(type.getEnumConstants())); }
	@Override public java.util.List<T> method_11898() { return values; }
}
