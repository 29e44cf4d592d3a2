// Stand-in for Minecraft's class_1270 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
	class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);
}
