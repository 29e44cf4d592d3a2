// Stand-in for Minecraft's class_2689 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2689<O, S> {
	public static class class_2690<T1, T2> {
	}
}
