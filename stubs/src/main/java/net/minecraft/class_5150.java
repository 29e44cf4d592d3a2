// Stand-in for Minecraft's class_5150 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5150 {
}
