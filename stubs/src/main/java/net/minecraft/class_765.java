// Stand-in for Minecraft's class_765 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_765 {
	public static int method_23687(int block, int sky) { return block << 4 | sky << 20; }
}
