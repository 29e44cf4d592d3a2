// Stand-in for Minecraft's class_3619 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_3619 {
	field_15972, field_15971, field_15975, field_15970, field_15974;
}
