// Stand-in for Minecraft's class_3902 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3902 {
}
