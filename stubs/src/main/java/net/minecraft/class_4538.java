// Stand-in for Minecraft's class_4538 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_4538 extends class_1920 {
	default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
	int method_8624(class_2902.class_2903 heightmap, int x, int z);
	int method_31607();
}
