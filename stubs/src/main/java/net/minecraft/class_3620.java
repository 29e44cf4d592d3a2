// Stand-in for Minecraft's class_3620 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3620 {
	public static final class_3620 field_15995 = new class_3620(8368696);
	public final int field_16011;
	public class_3620(int color) { this.field_16011 = color; }
}
