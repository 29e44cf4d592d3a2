// Stand-in for Minecraft's class_1944 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1944 {
	field_9284, field_9282;
}
