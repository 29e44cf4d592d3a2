// Stand-in for Minecraft's class_1269 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1269 {
	field_5812, field_21466, field_5811, field_5814;
	// success or consume: the interaction happened, nothing else is tried
	public boolean method_23665() { return this == field_5812 || this == field_21466; }
}
