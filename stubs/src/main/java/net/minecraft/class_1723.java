// Stand-in for Minecraft's class_1723 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1723 extends class_1703 {
}
