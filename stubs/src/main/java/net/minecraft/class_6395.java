// Stand-in for Minecraft's class_6395 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_6395 {
	float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
