// Stand-in for Minecraft's class_8251 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_8251 {
	public static final class_8251 field_43360 = new class_8251();
}
