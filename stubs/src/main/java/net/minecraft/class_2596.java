// Stand-in for Minecraft's class_2596 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2596<T> {
}
