// Stand-in for Minecraft's class_2533 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2533 extends class_2248 {
	public class_2533(class_4970.class_2251 settings) { super(settings); }
	public static final class_2746 field_11631 = class_2746.method_11825("open");
}
