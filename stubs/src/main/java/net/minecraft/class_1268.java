// Stand-in for Minecraft's class_1268 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1268 {
	field_5808, field_5810;
}
