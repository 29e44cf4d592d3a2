// Stand-in for Minecraft's class_3999 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_3999 {
}
