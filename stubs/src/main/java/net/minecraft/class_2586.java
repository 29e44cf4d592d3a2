// Stand-in for Minecraft's class_2586 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2586 {
}
