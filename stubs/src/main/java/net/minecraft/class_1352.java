// Stand-in for Minecraft's class_1352 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1352 {
	public static class class_4134 {
	}
}
