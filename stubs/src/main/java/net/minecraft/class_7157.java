// Stand-in for Minecraft's class_7157 (host, not rebuilt): the command registry access handed to command callbacks.
package net.minecraft;

public class class_7157 {
}
