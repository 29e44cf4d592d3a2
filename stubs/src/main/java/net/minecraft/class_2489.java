// Stand-in for Minecraft's class_2489 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2489 extends class_2514 {
	private final double value;
	private class_2489(double value) { this.value = value; }
	public static class_2489 method_23241(double value) { return new class_2489(value); }
	@Override public Number numberValue() { return value; }
}
