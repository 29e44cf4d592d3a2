// Stand-in for Minecraft's class_304 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_304 {
	private static final java.util.Map<String, class_304> KEYS_BY_ID = new java.util.LinkedHashMap<>();
	private static final java.util.Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new java.util.HashMap<>();
	private final String translationKey;
	private final String category;
	private class_3675.class_306 boundKey;
	private boolean pressed;
	private int timesPressed;
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey; this.category = category; this.boundKey = type.method_1447(code);
		KEYS_BY_ID.put(translationKey, this); KEY_TO_BINDINGS.put(boundKey, this);
	}
	public String method_1431() { return translationKey; }
	public boolean method_1434() { return pressed; }
	/** True once per press not yet consumed. */
	public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
	public boolean method_1417(int keyCode, int scanCode) { return boundKey.method_1442() == class_3675.class_307.field_1668 && boundKey.method_1444() == keyCode; }
	public void method_1422(class_3675.class_306 boundKey) { this.boundKey = boundKey; }
	/** The host's keyboard handler: one more press for the binding bound to the key. */
	public static void method_1420(class_3675.class_306 key) { class_304 binding = KEY_TO_BINDINGS.get(key); if (binding != null) binding.timesPressed++; }
	/** The host's keyboard handler: the held state of the binding bound to the key. */
	public static void method_1416(class_3675.class_306 key, boolean pressed) { class_304 binding = KEY_TO_BINDINGS.get(key); if (binding != null) binding.pressed = pressed; }
	public static void method_1426() { KEY_TO_BINDINGS.clear(); for (class_304 key : KEYS_BY_ID.values()) KEY_TO_BINDINGS.put(key.boundKey, key); }
}
