// Stand-in for Minecraft's class_1937 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1937 implements class_1936 {
	public static class class_7867 {
	}
}
