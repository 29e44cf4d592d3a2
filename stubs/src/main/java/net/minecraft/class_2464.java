// Stand-in for Minecraft's class_2464 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_2464 {
	field_11455, field_11456, field_11458;
}
