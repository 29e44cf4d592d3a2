// Stand-in for Minecraft's class_583 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_583<T extends class_1297> {
}
