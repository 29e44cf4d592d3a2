// Stand-in for Minecraft's class_2370 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2370<T> implements class_2378<T> {
	private final java.util.Map<class_2960, T> byId = new java.util.LinkedHashMap<>();
	private final java.util.Map<T, class_2960> ids = new java.util.IdentityHashMap<>();
	// what class_2378.method_10230 stores into (the stand-in's own entry point)
	<V extends T> V put(class_2960 id, V value) {
		// Only a repeated id is refused; a value already held under another id is stored again,
		// whereas Minecraft's registry also rejects duplicate values and any addition once frozen.
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
		byId.put(id, value); ids.put(value, id); return value;
	}
	@Override public class_2960 method_10221(T value) { return ids.get(value); }
	@Override public T method_10223(class_2960 id) { return byId.get(id); }
	@Override public java.util.Iterator<T> iterator() { return byId.values().iterator(); }
	// registers at a raw id, replacing the entry that held it (appends when the raw id is free)
	<V extends T> V set(int rawId, class_2960 id, V value) {
		java.util.List<java.util.Map.Entry<class_2960, T>> entries = new java.util.ArrayList<>(byId.entrySet());
		java.util.Map.Entry<class_2960, T> entry = java.util.Map.entry(id, value);
		if (rawId >= 0 && rawId < entries.size()) { ids.remove(entries.get(rawId).getValue()); entries.set(rawId, entry); } else entries.add(entry);
		byId.clear();
		for (java.util.Map.Entry<class_2960, T> e : entries) byId.put(e.getKey(), e.getValue());
		ids.put(value, id); return value;
	}
	@Override public int method_10206(T value) { int i = 0; for (T v : byId.values()) { if (v == value) return i; i++; } return -1; }
	@Override public java.util.Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) { return byId.containsKey(key.method_29177()) ? java.util.Optional.of(new class_6880.class_6883<>(key, byId.get(key.method_29177()))) : java.util.Optional.empty(); }
	@Override public com.mojang.serialization.Codec<T> method_39673() {
		return com.mojang.serialization.Codec.STRING.flatXmap(
			s -> byId.containsKey(new class_2960(s)) ? com.mojang.serialization.DataResult.success(byId.get(new class_2960(s))) : com.mojang.serialization.DataResult.error("Unknown registry key: " + s),
			v -> ids.containsKey(v) ? com.mojang.serialization.DataResult.success(ids.get(v).toString()) : com.mojang.serialization.DataResult.error("Unknown registry element " + v));
	}
	@Override public class_7225<T> method_46771() { return key -> java.util.Optional.ofNullable(byId.get(key.method_29177())).map(v -> new class_6880.class_6883<>(key, v)); }
}
