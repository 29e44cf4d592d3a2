// Stand-in for Minecraft's class_1657 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
	public static class class_1658 {
	}
}
