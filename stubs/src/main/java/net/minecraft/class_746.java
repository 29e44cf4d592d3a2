// Stand-in for Minecraft's class_746 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_746 extends class_742 {
	public class_746(class_638 world) { super(world); }
	public class_634 field_3944;
}
