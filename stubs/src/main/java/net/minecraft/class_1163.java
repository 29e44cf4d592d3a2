// Stand-in for Minecraft's class_1163 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1163 {
	/** Foliage colour at a position; the stand-in has no biome colours, so every position gets the plains foliage colour. */
	public static int method_4966(class_1920 world, class_2338 pos) { return 0x77AB2F; }
}
