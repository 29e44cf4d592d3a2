// Stand-in for Minecraft's class_2378 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
	@SuppressWarnings("unchecked")
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { return ((class_2370<V>) registry).put(id, entry); }
	class_2960 method_10221(T value);
	T method_10223(class_2960 id);
	@SuppressWarnings("unchecked")
	static <V, T extends V> T method_10231(class_2378<V> registry, int rawId, String id, T entry) { return ((class_2370<V>) registry).set(rawId, new class_2960(id), entry); }
	static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { return method_10230(registry, key.method_29177(), entry); }
	int method_10206(T value);
	java.util.Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);
	default class_6880.class_6883<T> method_40290(class_5321<T> key) { return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in registry: " + key)); }
	com.mojang.serialization.Codec<T> method_39673();
	class_7225<T> method_46771();
}
