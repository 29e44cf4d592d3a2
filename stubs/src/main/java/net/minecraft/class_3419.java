// Stand-in for Minecraft's class_3419 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_3419 {
	;
}
