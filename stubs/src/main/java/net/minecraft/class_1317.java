// Stand-in for Minecraft's class_1317 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1317 {
	public static class class_1319 {
	}
}
