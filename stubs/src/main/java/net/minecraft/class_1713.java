// Stand-in for Minecraft's class_1713 (host, not rebuilt): the kinds of slot click the launcher's handled screens make.
package net.minecraft;

public enum class_1713 {
	field_7790, field_7794;
}
