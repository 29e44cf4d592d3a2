// Stand-in for Minecraft's class_265 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_265 {
}
