// Stand-in for Minecraft's class_5558 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5558<T extends class_2586> {
}
