// Stand-in for Minecraft's class_1297 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1297 {
	public static class class_5529 {
	}
}
