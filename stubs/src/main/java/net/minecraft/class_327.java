// Stand-in for Minecraft's class_327 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_327 {
	public static class class_6415 {
	}
}
