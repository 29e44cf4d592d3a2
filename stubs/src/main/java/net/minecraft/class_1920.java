// Stand-in for Minecraft's class_1920 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
