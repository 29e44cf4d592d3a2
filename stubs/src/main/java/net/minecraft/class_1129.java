// Stand-in for Minecraft's class_1129 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1129<T> {
	java.util.List<T> method_4810(String text);
}
