// Stand-in for Minecraft's class_4599 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4599 {
}
