// Stand-in for Minecraft's class_5321 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5321<T> {
	private final class_2960 registry;
	private final class_2960 value;
	private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }
	/**
	 * Builds a fresh key on each call; the game interns keys, so equal keys share one object.
	 */
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return new class_5321<>(registry.value, value); }
	public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return new class_5321<>(new class_2960("minecraft", "root"), registry); }
	public class_2960 method_29177() { return value; }
	@Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value); }
	@Override public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }
	@Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
