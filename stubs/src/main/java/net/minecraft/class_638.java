// Stand-in for Minecraft's class_638 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_638 extends class_1937 {
}
