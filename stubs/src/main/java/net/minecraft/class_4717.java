// Stand-in for Minecraft's class_4717 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4717 {
	private class_342 field_21599;
	private static final java.util.regex.Pattern field_21596 = java.util.regex.Pattern.compile("(\\s+)");
}
