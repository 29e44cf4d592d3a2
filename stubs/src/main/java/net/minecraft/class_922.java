// Stand-in for Minecraft's class_922 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
}
