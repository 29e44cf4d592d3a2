// Stand-in for Minecraft's class_5617 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_5617<T extends class_1297> {
	public static class class_5618 {
	}
}
