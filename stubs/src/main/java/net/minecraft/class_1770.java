// Stand-in for Minecraft's class_1770 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1770 {
	public static boolean method_7804(class_1799 stack) { return stack.method_7919() < stack.method_7936() - 1; }
}
