// Stand-in for Minecraft's class_3532 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3532 {
	public static double method_33723(double v) { return v * v; }
	public static double method_15349(double y, double x) { return Math.atan2(y, x); }
	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
	public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
	// eases from start to end by delta, the short way round the circle
	public static float method_17821(float delta, float start, float end) { float d = ((end - start) % 360.0F + 540.0F) % 360.0F - 180.0F; return start + delta * d; }
	public static int method_15340(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
	public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
	public static float method_15374(float value) { return (float) Math.sin(value); }
	public static int method_15384(double value) { return (int) Math.ceil(value); }
}
