// Stand-in for Minecraft's class_1743 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1743 extends class_1792 {
	public class_1743(class_1792.class_1793 settings) { super(settings); }
}
