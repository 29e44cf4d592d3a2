// Stand-in for Minecraft's class_1308 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
}
