// Stand-in for Minecraft's class_1412 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1412 extends class_1408 {
	public class_1412(class_1308 entity, class_1937 world) { super(entity, world); }
}
