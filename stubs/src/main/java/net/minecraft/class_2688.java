// Stand-in for Minecraft's class_2688 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_2688<O, S> {
	protected final O field_24739;
	private final java.util.Map<class_2769<?>, Comparable<?>> entries;
	// every state of the owner by its property values, shared with the state manager
	java.util.Map<java.util.Map<class_2769<?>, Comparable<?>>, S> table;
	protected class_2688(O owner, java.util.Map<class_2769<?>, Comparable<?>> entries) { this.field_24739 = owner; this.entries = java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(entries)); }
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> value = entries.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
		return property.method_11902().cast(value);
	}
	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
		if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739 + ", it is not an allowed value");
		java.util.Map<class_2769<?>, Comparable<?>> key = new java.util.LinkedHashMap<>(entries);
		key.put(property, value);
		return table.get(key);
	}
	public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
		java.util.List<T> values = property.method_11898();
		return method_11657(property, values.get((values.indexOf(method_11654(property)) + 1) % values.size()));
	}
	public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(field_24739));
		if (!entries.isEmpty()) {
			java.util.StringJoiner j = new java.util.StringJoiner(",", "[", "]");
			// Enum values print as their lowercased constant names through class_2769; Minecraft's
			// EnumProperty prints each value's asString name.
			for (java.util.Map.Entry<class_2769<?>, Comparable<?>> e : entries.entrySet()) j.add(e.getKey().method_11899() + "=" + ((class_2769) e.getKey()).method_11901(e.getValue()));
			sb.append(j);
		}
		return sb.toString();
	}
}
