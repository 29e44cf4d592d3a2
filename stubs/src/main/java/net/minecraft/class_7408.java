// Stand-in for Minecraft's class_7408 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7408 {
	public static class_5321<class_1535> method_43407(String id) { return class_5321.method_29179(class_7924.field_41209, new class_2960(id)); }
}
