// Stand-in for Minecraft's class_897 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
}
