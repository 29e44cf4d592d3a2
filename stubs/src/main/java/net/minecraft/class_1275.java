// Stand-in for Minecraft's class_1275 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1275 {
	void method_5448();
}
