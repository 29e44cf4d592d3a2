// Stand-in for Minecraft's class_4061 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_4061 {
	field_18152, field_18153;
}
