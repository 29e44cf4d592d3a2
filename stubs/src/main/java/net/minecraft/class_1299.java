// Stand-in for Minecraft's class_1299 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1299<T extends class_1297> {
}
