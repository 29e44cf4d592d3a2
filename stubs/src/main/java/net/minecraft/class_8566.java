// Stand-in for Minecraft's class_8566 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
