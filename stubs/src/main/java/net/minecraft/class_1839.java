// Stand-in for Minecraft's class_1839 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1839 {
	field_8952, field_8950, field_8953, field_8951;
}
