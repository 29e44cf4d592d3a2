// Stand-in for Minecraft's class_811 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_811 {
	field_4315, field_4321, field_4322, field_4323, field_4318, field_4317, field_4320;
	// first-person hands (left or right)
	public boolean method_29998() { return this == field_4321 || this == field_4322; }
}
