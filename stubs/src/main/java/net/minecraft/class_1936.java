// Stand-in for Minecraft's class_1936 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1936 extends class_4538 {
}
