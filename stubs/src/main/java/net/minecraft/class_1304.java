// Stand-in for Minecraft's class_1304 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1304 {
	field_6169, field_6174, field_6166, field_6173;
}
