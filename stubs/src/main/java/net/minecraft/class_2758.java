// Stand-in for Minecraft's class_2758 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
}
