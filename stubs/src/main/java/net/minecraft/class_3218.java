// Stand-in for Minecraft's class_3218 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5281 {
}
