// Stand-in for Minecraft's class_3730 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_3730 {
	field_16459;
}
