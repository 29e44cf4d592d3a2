// Stand-in for Minecraft's class_1366 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1366 extends class_1352 {
}
