// Stand-in for Minecraft's class_293 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_293 {
	private final String name;
	public class_293(String name) { this.name = name; }
	@Override public String toString() { return name; }
	public enum class_5596 {
		field_27382;
	}
}
