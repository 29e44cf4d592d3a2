// Stand-in for Minecraft's class_286 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_286 {
	// drawing does nothing in the stand-in
	public static void method_43433(class_287.class_7433 buffer) {}
}
