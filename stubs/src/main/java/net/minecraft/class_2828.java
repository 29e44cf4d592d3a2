// Stand-in for Minecraft's class_2828 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2828 {
	public static class class_2831 {
	}
}
