// Stand-in for Minecraft's class_6016 (host, not rebuilt): the constant int provider the int provider codec reads.
package net.minecraft;

public class class_6016 extends class_6017 {
	private final int value;
	private class_6016(int value) { this.value = value; }
	public static class_6016 method_34998(int value) { return new class_6016(value); }
	@Override public int method_35008(class_5819 random) { return value; }
	@Override public int method_35009() { return value; }
	@Override public int method_35011() { return value; }
	@Override public boolean equals(Object o) { return o instanceof class_6016 c && c.value == value; }
	@Override public int hashCode() { return value; }
	@Override public String toString() { return Integer.toString(value); }
}
