// Stand-in for Minecraft's class_2753 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2753 extends class_2769<class_2350> {
}
