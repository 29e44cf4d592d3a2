// Stand-in for Minecraft's class_326 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_326 {
	int method_1704(class_1799 stack, int tintIndex);
}
