// Stand-in for Minecraft's class_270 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_270 {
	public static class class_272 {
	}
}
