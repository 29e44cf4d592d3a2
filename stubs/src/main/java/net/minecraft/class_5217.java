// Stand-in for Minecraft's class_5217 (host, not rebuilt): a world's level properties; only the members this mod calls.
package net.minecraft;

public interface class_5217 {
	boolean method_152();
}
