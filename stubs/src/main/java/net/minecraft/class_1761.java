// Stand-in for Minecraft's class_1761 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * Keeps only a name and icon; Minecraft's group also keeps its position and entries.
 */
public class class_1761 {
	private final class_2561 displayName;
	private final java.util.function.Supplier<class_1799> icon;
	public class_1761(class_2561 displayName, java.util.function.Supplier<class_1799> icon) { this.displayName = displayName; this.icon = icon; }
	public static class class_7913 {
		private class_2561 displayName = class_2561.method_43473();
		private java.util.function.Supplier<class_1799> icon = () -> class_1799.field_8037;
		public class_7913 method_47320(java.util.function.Supplier<class_1799> icon) { this.icon = icon; return this; }
		public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
		public class_1761 method_47324() { return new class_1761(displayName, icon); }
	}
}
