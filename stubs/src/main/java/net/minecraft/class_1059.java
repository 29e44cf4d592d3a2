// Stand-in for Minecraft's class_1059 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1059 {
	public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
	public static final class_2960 field_17898 = new class_2960("textures/atlas/particles.png");
}
