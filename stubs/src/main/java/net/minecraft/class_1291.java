// Stand-in for Minecraft's class_1291 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1291 {
	private final String name;
	public class_1291(String name) { this.name = name; }
	@Override public String toString() { return name; }
}
