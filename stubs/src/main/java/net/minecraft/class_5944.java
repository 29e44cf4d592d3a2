// Stand-in for Minecraft's class_5944 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5944 {
}
