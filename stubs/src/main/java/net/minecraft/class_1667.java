// Stand-in for Minecraft's class_1667 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1667 extends class_1665 {
	public class_1667(class_1937 world, class_1309 owner) { super(null, owner, world); }
	@Override protected class_1799 method_7445() { return new class_1799(class_1802.field_8107); }
}
