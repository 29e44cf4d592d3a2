// Stand-in for Minecraft's class_5597 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
}
