// Stand-in for Minecraft's class_239 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_239 {
	public static class class_240 {
	}
}
