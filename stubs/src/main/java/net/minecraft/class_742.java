// Stand-in for Minecraft's class_742 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_742 extends class_1657 {
}
