// Stand-in for Minecraft's class_287 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_287 {
	public static class class_7433 {
	}
}
