// Stand-in for Minecraft's class_2350 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_2350 {
	;
	public static enum class_2351 {
	}
}
