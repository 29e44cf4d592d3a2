// Stand-in for Minecraft's class_1309 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
}
