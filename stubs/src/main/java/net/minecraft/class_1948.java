// Stand-in for Minecraft's class_1948 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1948 {
	// spawns the creatures a biome's spawn settings list; the stand-in's biomes list none
	public static void method_8661(class_5425 world, class_6880<class_1959> biome, class_1923 chunkPos, class_5819 random) { }
}
