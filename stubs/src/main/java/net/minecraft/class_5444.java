// Stand-in for Minecraft's class_5444 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5444 {
	private final class_5281 world;
	public class_5444(class_5281 world) { this.world = world; }
	public class_5281 method_34383() { return world; }
}
