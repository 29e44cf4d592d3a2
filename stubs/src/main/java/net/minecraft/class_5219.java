// Stand-in for Minecraft's class_5219 (host, not rebuilt): the world's save properties; only the members this mod calls.
package net.minecraft;

public interface class_5219 {
	String method_150();
}
