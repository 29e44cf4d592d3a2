// Stand-in for Minecraft's class_572 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_572 {
	public static class class_573 {
	}
}
