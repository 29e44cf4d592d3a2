// Stand-in for Minecraft's class_3883 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3883<T1, T2> {
}
