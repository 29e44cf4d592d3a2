// Stand-in for Minecraft's class_5132 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5132 {
	public static class class_5133 {
	}
}
