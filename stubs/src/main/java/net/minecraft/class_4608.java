// Stand-in for Minecraft's class_4608 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4608 {
	public static final int field_21444 = 10 << 16;
}
