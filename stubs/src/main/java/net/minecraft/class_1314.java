// Stand-in for Minecraft's class_1314 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1314 extends class_1308 {
}
