// Stand-in for Minecraft's class_1278 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1278 extends class_1263 {
}
