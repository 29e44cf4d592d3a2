// Stand-in for Minecraft's class_4224 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4224 {
	private final int field_18893;
	private class_4224(int pointer) { this.field_18893 = pointer; }
}
