// Stand-in for Minecraft's class_827 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_827<T> {
}
