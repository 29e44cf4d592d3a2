// Stand-in for Minecraft's class_2248 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2248 extends class_4970 {
}
