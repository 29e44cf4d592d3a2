// Stand-in for Minecraft's class_4538 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_4538 extends class_1920 {
}
