// Stand-in for Minecraft's class_1124 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1124 {
	public static final class_1125<class_1799> field_5495 = new class_1125<>();
	private final java.util.Map<class_1125<?>, class_1129<?>> providers = new java.util.HashMap<>();
	public <T> void method_4858(class_1125<T> key, class_1129<T> provider) { providers.put(key, provider); }
	@SuppressWarnings("unchecked")
	public <T> class_1129<T> method_4868(class_1125<T> key) { class_1129<T> provider = (class_1129<T>) providers.get(key); if (provider == null) throw new IllegalStateException("Tree builder not registered"); return provider; }
	public static class class_1125<T> {}
}
