// Stand-in for Minecraft's class_7225 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
}
