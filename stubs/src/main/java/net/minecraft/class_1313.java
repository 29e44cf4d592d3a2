// Stand-in for Minecraft's class_1313 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1313 {
	field_6308;
}
