// Stand-in for Minecraft's class_2453 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2453 extends class_2248 {
	public static final class_2746 field_11413 = class_2746.method_11825("lit");
	public class_2453(class_4970.class_2251 settings) { super(settings); }
}
