// Stand-in for Minecraft's class_3730 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_3730 {
	// why a mob spawned: naturally (as a generated chunk's groups do), by a command (summon)
	field_16459, field_16462;
}
