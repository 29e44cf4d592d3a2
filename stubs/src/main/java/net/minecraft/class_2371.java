// Stand-in for Minecraft's class_2371 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2371<T> {
}
