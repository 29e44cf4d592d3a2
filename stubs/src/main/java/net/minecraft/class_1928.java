// Stand-in for Minecraft's class_1928 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1928 {
	public static class class_4310 {
	}
	public static class class_4312 {
	}
	public static class class_4313<T> {
	}
	public static class class_5198 {
	}
}
