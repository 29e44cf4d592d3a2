// Stand-in for Minecraft's class_1074 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1074 {
	// no language is loaded: a key stands for itself
	public static String method_4662(String key, Object... args) { return key; }
}
