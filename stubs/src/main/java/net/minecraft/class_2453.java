// Stand-in for Minecraft's class_2453 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2453 {
}
