// Stand-in for Minecraft's class_2746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
	private static final java.util.List<Boolean> VALUES = java.util.List.of(true, false);
	protected class_2746(String name) { super(name, Boolean.class); }
	public static class_2746 method_11825(String name) { return new class_2746(name); }
	@Override public java.util.List<Boolean> method_11898() { return VALUES; }
}
