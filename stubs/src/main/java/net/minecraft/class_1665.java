// Stand-in for Minecraft's class_1665 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
	public static class class_1666 {
	}
}
