// Stand-in for Minecraft's class_1294 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1294 {
	public static final class_1291 field_5902 = new class_1291("levitation");
	public static final class_1291 field_5909 = new class_1291("slowness");
}
