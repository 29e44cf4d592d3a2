// Stand-in for Minecraft's class_1311 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1311 {
	field_6294, field_17715;
}
