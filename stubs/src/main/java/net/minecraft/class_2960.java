// Stand-in for Minecraft's class_2960 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
	private final String namespace;
	private final String path;
	public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
	/**
	 * Unlike Minecraft, this constructor checks no characters and keeps an empty namespace before
	 * the colon instead of turning it into minecraft.
	 */
	public class_2960(String id) { int i = id.indexOf(':'); this.namespace = i < 0 ? "minecraft" : id.substring(0, i); this.path = i < 0 ? id : id.substring(i + 1); }
	public static class_2960 method_12835(com.mojang.brigadier.StringReader reader) {
		int start = reader.getCursor();
		while (reader.canRead() && "abcdefghijklmnopqrstuvwxyz0123456789_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
		return new class_2960(reader.getString().substring(start, reader.getCursor()));
	}
	// null when the namespace or path holds a character an id may not have
	public static class_2960 method_12829(String id) {
		int i = id.indexOf(':'); String ns = i < 0 ? "minecraft" : id.substring(0, i), path = i < 0 ? id : id.substring(i + 1);
		return ns.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9/._-]*") ? new class_2960(ns, path) : null;
	}
	public class_2960 method_45136(String path) { return new class_2960(namespace, path); }
	public String method_12836() { return namespace; }
	public String method_12832() { return path; }
	@Override public String toString() { return namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	/**
	 * Orders by the whole namespace:path string, while Minecraft compares the path first and then
	 * the namespace.
	 */
	@Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
