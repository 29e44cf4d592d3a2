// Stand-in for Minecraft's class_11 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_11 {
	private final class_2338 target;
	public class_11(class_2338 target) { this.target = target; }
	public class_2338 method_48() { return target; }
}
