// Stand-in for Minecraft's class_5244 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5244 {
	public static final class_2561 field_39003 = class_2561.method_43473();
}
