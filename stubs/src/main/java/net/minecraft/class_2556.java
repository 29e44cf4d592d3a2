// Stand-in for Minecraft's class_2556 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2556 {
	public static class class_7603 {
	}
}
