// Stand-in for Minecraft's class_707 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_707<T extends class_2394> {
}
