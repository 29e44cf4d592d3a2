// Stand-in for Minecraft's class_6862 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_6862<T> {
	private final class_2960 id;
	// what the tag holds (the stand-in has no data packs: members are added by whoever builds the tag)
	final java.util.Set<T> members = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
	class_6862(class_2960 id) { this.id = id; }
	boolean contains(T value) { return members.contains(value); }
	@Override public String toString() { return "TagKey[" + id + "]"; }
}
