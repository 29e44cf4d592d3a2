// Stand-in for Minecraft's class_4003 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4003 extends class_703 {
}
