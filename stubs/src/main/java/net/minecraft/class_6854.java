// Stand-in for Minecraft's class_6854 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_6854 {
}
