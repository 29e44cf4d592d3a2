// Stand-in for Minecraft's class_1702 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1702 {
	private int field_7756 = 20;
	private float field_7752;
	public int method_7586() { return field_7756; }
}
