// Stand-in for Minecraft's class_5281 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5281 extends class_5425 {
}
