// Stand-in for Minecraft's class_1269 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1269 {
	field_5812, field_21466, field_5811, field_5814;
}
