// Stand-in for Minecraft's class_2281 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2281 {
}
