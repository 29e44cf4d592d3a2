// Stand-in for Minecraft's class_6854 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_6854 {
	field_36350, field_36351;
}
