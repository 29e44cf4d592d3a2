// Stand-in for Minecraft's class_1296 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
}
