// Stand-in for Minecraft's class_3675 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3675 {
	public static final class class_306 {
		private final String translationKey;
		private final class_307 type;
		private final int code;
		public class_306(String translationKey, class_307 type, int code) { this.translationKey = translationKey; this.type = type; this.code = code; }
		public class_307 method_1442() { return type; }
		public int method_1444() { return code; }
		@Override public String toString() { return translationKey; }
		// one key per type and code, as the host hands out the same key for them
		@Override public boolean equals(Object o) { return o instanceof class_306 k && k.type == type && k.code == code; }
		@Override public int hashCode() { return type.hashCode() * 31 + code; }
	}
	public enum class_307 {
		field_1668("key.keyboard"), field_1671("scancode"), field_1672("key.mouse");
		private final String name;
		class_307(String name) { this.name = name; }
		public class_306 method_1447(int code) { return new class_306(name + "." + code, this, code); }
	}
	// key state comes from the window system; the stand-in has none, so keys stay released unless marked
	private static final java.util.Set<Integer> pressedKeys = new java.util.HashSet<>();
	public static boolean method_15987(long handle, int code) { return pressedKeys.contains(code); }
	// the window reports a key pressed or released
	public static void mark(int code, boolean pressed) { if (pressed) pressedKeys.add(code); else pressedKeys.remove(code); }
}
