// Stand-in for Minecraft's class_2519 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2519 implements class_2520 {
	private final String value;
	private class_2519(String value) { this.value = value; }
	public static class_2519 method_23256(String value) { return new class_2519(value); }
	@Override public String method_10714() { return value; }
	@Override public class_2520 method_10707() { return this; }
	@Override public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
	@Override public int hashCode() { return value.hashCode(); }
	@Override public String toString() { return '"' + value + '"'; }
}
