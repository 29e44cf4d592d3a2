// Stand-in for Minecraft's class_1934 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1934 {
	field_9215, field_9220, field_9216, field_9219;
	// the name the gamemode command takes
	public String method_8381() { return switch (this) { case field_9215 -> "survival"; case field_9220 -> "creative"; case field_9216 -> "adventure"; case field_9219 -> "spectator"; }; }
	public boolean method_8386() { return this == field_9215 || this == field_9216; }
}
