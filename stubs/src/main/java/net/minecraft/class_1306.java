// Stand-in for Minecraft's class_1306 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1306 {
	field_6182, field_6183;
}
