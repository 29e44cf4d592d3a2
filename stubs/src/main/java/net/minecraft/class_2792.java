// Stand-in for Minecraft's class_2792 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2792 {
}
