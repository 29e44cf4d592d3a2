// Stand-in for Minecraft's class_1814 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1814 {
	field_8906, field_8907, field_8903, field_8904;
}
