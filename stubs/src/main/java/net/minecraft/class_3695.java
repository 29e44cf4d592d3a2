// Stand-in for Minecraft's class_3695 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3695 {
	private final java.util.Deque<String> path = new java.util.ArrayDeque<>();
	public void method_15396(String location) { path.push(location); }
	public void method_15407() { path.pop(); }
}
