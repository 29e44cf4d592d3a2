// Stand-in for Minecraft's class_270 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_270 {
	public enum class_272 {
		field_1442, field_1444, field_1446;
	}
	private class_272 deathMessageVisibilityRule = class_272.field_1442;
	public class_272 method_1200() { return deathMessageVisibilityRule; }
}
