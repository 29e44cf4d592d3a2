// Stand-in for Minecraft's class_1117 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1117 extends class_1113 {
	boolean method_4793();
	void method_16896();
}
