// Stand-in for Minecraft's class_2394 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2394 {
	class_2396<?> method_10295();
}
