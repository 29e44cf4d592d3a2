// Stand-in for Minecraft's class_5606 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5606 {
}
