// Stand-in for Minecraft's class_7 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_7 {
	field_18;
}
