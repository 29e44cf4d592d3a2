// Stand-in for Minecraft's class_2769 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
	private final String name;
	private final Class<T> type;
	protected class_2769(String name, Class<T> type) { this.name = name; this.type = type; }
	public String method_11899() { return name; }
	public Class<T> method_11902() { return type; }
	public abstract java.util.List<T> method_11898();
	public String method_11901(T value) { return value instanceof Enum<?> e ? e.name().toLowerCase(java.util.Locale.ROOT) : String.valueOf(value); }
	@Override public String toString() { return name; }
}
