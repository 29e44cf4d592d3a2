// Stand-in for Minecraft's class_687 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_687 extends class_4003 {
	public class_687(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { super(world, x, y, z, velocityX, velocityY, velocityZ); }
	@Override public class_3999 method_18122() { return class_3999.field_17828; }
}
