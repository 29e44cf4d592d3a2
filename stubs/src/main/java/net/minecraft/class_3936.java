// Stand-in for Minecraft's class_3936 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_3936<T extends class_1703> {
	T method_17577();
}
