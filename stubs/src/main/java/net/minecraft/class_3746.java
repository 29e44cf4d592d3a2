// Stand-in for Minecraft's class_3746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3746 {
}
