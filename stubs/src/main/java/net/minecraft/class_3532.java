// Stand-in for Minecraft's class_3532 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3532 {
	public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
}
