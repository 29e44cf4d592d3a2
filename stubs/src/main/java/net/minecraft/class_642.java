// Stand-in for Minecraft's class_642 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_642 {
	private boolean local;
	public boolean method_2994() { return local; }
}
