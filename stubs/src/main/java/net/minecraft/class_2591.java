// Stand-in for Minecraft's class_2591 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2591<T extends class_2586> {
}
