// Stand-in for Minecraft's class_5481 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5481 {
	// the stand-in keeps an ordered line as its plain string
	private final String string;
	public class_5481(String string) { this.string = string; }
	@Override public String toString() { return string; }
}
