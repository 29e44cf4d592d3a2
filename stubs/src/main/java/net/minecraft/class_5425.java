// Stand-in for Minecraft's class_5425 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5425 extends class_1936 {
	class_3218 method_8410();
}
