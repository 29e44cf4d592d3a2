// Stand-in for Minecraft's class_2396 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
}
