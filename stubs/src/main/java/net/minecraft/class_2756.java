// Stand-in for Minecraft's class_2756 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_2756 {
	field_12609, field_12607;
}
