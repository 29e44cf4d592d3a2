// Stand-in for Minecraft's class_1792 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1792 {
	public static class class_1793 {
	}
}
