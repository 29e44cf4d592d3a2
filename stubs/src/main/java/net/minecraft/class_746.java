// Stand-in for Minecraft's class_746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_746 extends class_742 {
}
