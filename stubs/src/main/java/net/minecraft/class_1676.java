// Stand-in for Minecraft's class_1676 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
}
