// Stand-in for Minecraft's class_5575 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5575<B, T extends B> {
	// the object as a T, or null when it is not one
	T method_31796(B obj);
}
