// Stand-in for Minecraft's class_5805 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5805 {
}
