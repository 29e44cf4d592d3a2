// Stand-in for Minecraft's class_3499 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3499 {
	public static class class_3502 {
	}
}
