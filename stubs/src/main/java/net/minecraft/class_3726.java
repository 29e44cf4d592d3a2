// Stand-in for Minecraft's class_3726 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3726 {
	private static final class_3726 ABSENT = new class_3726();
	public static class_3726 method_16194() { return ABSENT; }
}
