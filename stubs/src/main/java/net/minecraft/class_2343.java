// Stand-in for Minecraft's class_2343 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2343 {
}
