// Stand-in for Minecraft's class_4647 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4647 {
	public static class class_5208 {
	}
	public static class class_8179 {
	}
}
