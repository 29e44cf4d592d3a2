// Stand-in for Minecraft's class_437 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_437 implements class_364 {
}
