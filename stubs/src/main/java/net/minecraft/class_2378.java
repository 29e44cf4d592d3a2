// Stand-in for Minecraft's class_2378 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2378<T> {
}
