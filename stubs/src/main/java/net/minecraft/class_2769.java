// Stand-in for Minecraft's class_2769 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
}
