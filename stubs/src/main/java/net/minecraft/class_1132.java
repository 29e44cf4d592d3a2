// Stand-in for Minecraft's class_1132 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1132 {
	private boolean remote;
	public boolean method_3860() { return remote; }
}
