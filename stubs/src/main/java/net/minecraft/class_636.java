// Stand-in for Minecraft's class_636 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_636 {
	private class_1934 gameMode = class_1934.field_9215;
	public class_1934 method_2920() { return gameMode; }
}
