// Stand-in for Minecraft's class_1113 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1113 {
	static class_5819 method_43221() { return class_5819.method_43047(); }
	default boolean method_26273() { return true; }
	default boolean method_4785() { return false; }
	public static enum class_1114 {
		field_5476, field_5478;
	}
}
