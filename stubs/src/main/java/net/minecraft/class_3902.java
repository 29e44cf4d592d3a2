// Stand-in for Minecraft's class_3902 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_3902 {
	field_17274;
}
