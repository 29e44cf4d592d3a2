// Stand-in for Minecraft's class_2400 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
	private final boolean alwaysSpawn;
	public class_2400(boolean alwaysSpawn) { this.alwaysSpawn = alwaysSpawn; }
	@Override public class_2400 method_10295() { return this; }
}
