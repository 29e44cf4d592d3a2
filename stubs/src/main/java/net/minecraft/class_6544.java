// Stand-in for Minecraft's class_6544 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_6544 {
	public static class class_6552 {
	}
}
