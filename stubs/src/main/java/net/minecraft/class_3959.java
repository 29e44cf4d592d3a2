// Stand-in for Minecraft's class_3959 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3959 {
	public static class class_242 {
	}
	public static class class_3960 {
	}
}
