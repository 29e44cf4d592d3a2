// Stand-in for Minecraft's class_2746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
}
