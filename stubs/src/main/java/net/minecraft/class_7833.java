// Stand-in for Minecraft's class_7833 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_7833 {
}
