// Stand-in for Minecraft's class_2383 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2383 extends class_2248 {
}
