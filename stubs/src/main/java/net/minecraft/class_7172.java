// Stand-in for Minecraft's class_7172 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7172<T> {
	public static class class_7177 {
	}
}
