// Stand-in for Minecraft's class_6880 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_6880<T> {
	public static class class_6883<T> {
	}
}
