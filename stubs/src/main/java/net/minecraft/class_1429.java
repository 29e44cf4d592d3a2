// Stand-in for Minecraft's class_1429 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
	protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }
	public boolean method_6481(class_1799 stack) { return false; }
}
