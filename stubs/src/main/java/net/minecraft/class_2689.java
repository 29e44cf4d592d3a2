// Stand-in for Minecraft's class_2689 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2689<O, S extends class_2688<O, S>> {
	private final O owner;
	private final java.util.List<class_2769<?>> properties;
	private final java.util.List<S> states;
	// builds one state of the owner from its property values (the stand-in's own entry point)
	public interface StateFactory<O, S> { S create(O owner, java.util.Map<class_2769<?>, Comparable<?>> values); }
	private class_2689(O owner, java.util.List<class_2769<?>> properties, StateFactory<O, S> factory) {
		this.owner = owner;
		// Properties keep the order they were added; Minecraft sorts them by name, which sets the
		// order of the states and of printed properties.
		this.properties = java.util.List.copyOf(properties);
		java.util.List<java.util.Map<class_2769<?>, Comparable<?>>> combos = new java.util.ArrayList<>();
		combos.add(new java.util.LinkedHashMap<>());
		for (class_2769<?> p : this.properties) {
			java.util.List<java.util.Map<class_2769<?>, Comparable<?>>> next = new java.util.ArrayList<>();
			for (java.util.Map<class_2769<?>, Comparable<?>> c : combos) for (Comparable<?> v : p.method_11898()) { java.util.Map<class_2769<?>, Comparable<?>> m = new java.util.LinkedHashMap<>(c); m.put(p, v); next.add(m); }
			combos = next;
		}
		java.util.Map<java.util.Map<class_2769<?>, Comparable<?>>, S> table = new java.util.HashMap<>();
		java.util.List<S> list = new java.util.ArrayList<>();
		for (java.util.Map<class_2769<?>, Comparable<?>> c : combos) { S s = factory.create(owner, c); s.table = table; table.put(c, s); list.add(s); }
		this.states = java.util.Collections.unmodifiableList(list);
	}
	public S method_11664() { return states.get(0); }
	public class_2769<?> method_11663(String name) { for (class_2769<?> p : properties) if (p.method_11899().equals(name)) return p; return null; }
	public static class class_2690<O, S extends class_2688<O, S>> {
		private final O owner;
		private final java.util.List<class_2769<?>> properties = new java.util.ArrayList<>();
		public class_2690(O owner) { this.owner = owner; }
		public class_2690<O, S> method_11667(class_2769<?>... props) {
			for (class_2769<?> p : props) {
				// Only duplicate names are checked; Minecraft also rejects names outside lowercase
				// letters, digits and underscores, and properties with one value or fewer.
				for (class_2769<?> q : properties) if (q.method_11899().equals(p.method_11899())) throw new IllegalArgumentException(owner + " has duplicate property " + p);
				properties.add(p);
			}
			return this;
		}
		public class_2689<O, S> build(StateFactory<O, S> factory) { return new class_2689<>(owner, properties, factory); }
	}
}
