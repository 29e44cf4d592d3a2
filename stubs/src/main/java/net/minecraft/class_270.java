// Stand-in for Minecraft's class_270 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_270 {
	public enum class_272 {
		field_1442, field_1444, field_1446;
	}
}
