// Stand-in for Minecraft's class_3887 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3887<T1, T2> {
}
