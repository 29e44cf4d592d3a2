// Stand-in for Minecraft's class_2521 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2521 extends class_2320 {
	public class_2521(class_4970.class_2251 settings) { super(settings); }
}
