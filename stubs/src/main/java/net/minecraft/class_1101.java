// Stand-in for Minecraft's class_1101 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1101 {
}
