// Stand-in for Minecraft's class_2561 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2561 extends com.mojang.brigadier.Message {
	static class_5250 method_43470(String string) { return new class_5250(string, null); }
	static class_5250 method_43471(String key) { return new class_5250(key, new Object[0]); }
	static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args); }
	static class_5250 method_43473() { return new class_5250("", null); }
	static class_2561 method_30163(String string) { return string == null ? method_43473() : method_43470(string); }
	class_2583 method_10866();
	/**
	 * Nests this text under an empty one, while Minecraft copies this text's own content, style
	 * and siblings.
	 */
	default class_5250 method_27661() { class_5250 copy = new class_5250("", null).method_10862(method_10866()); copy.method_10852(this); return copy; }
	default String method_10858(int length) { String s = getString(); return s.length() <= length ? s : s.substring(0, length); }
}
