// Stand-in for Minecraft's class_1044 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1044 {
}
