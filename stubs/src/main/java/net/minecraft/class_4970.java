// Stand-in for Minecraft's class_4970 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4970 {
	public static class class_2250 {
	}
	public static class class_2251 {
	}
}
