// Stand-in for Minecraft's class_291 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_291 {
	public static class class_8555 {
	}
}
