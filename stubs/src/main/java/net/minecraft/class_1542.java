// Stand-in for Minecraft's class_1542 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1542 extends class_1297 {
	private class_1799 stack;
	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { this(world, x, y, z, stack, 0.0, 0.0, 0.0); }
	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double velocityX, double velocityY, double velocityZ) { super(class_1299.field_6052, world); this.stack = stack; method_5814(x, y, z); method_18800(velocityX, velocityY, velocityZ); }
	public class_1799 method_6983() { return stack; }
}
