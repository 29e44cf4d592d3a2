// Stand-in for Minecraft's class_1814 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1814 {
	;
}
