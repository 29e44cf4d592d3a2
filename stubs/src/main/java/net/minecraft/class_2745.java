// Stand-in for Minecraft's class_2745 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_2745 {
	field_12569, field_12574, field_12571;
}
