// Stand-in for Minecraft's class_2839 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2839 {
}
