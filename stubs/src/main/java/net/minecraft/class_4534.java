// Stand-in for Minecraft's class_4534 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4534 {
}
