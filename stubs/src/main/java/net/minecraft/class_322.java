// Stand-in for Minecraft's class_322 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_322 {
	int method_1693(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
