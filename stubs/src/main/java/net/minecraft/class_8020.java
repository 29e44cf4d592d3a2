// Stand-in for Minecraft's class_8020 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_8020 {
}
