// Stand-in for Minecraft's class_5614 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5614 {
	public static class class_5615 {
	}
}
