// Stand-in for Minecraft's class_6880 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();
	java.util.Optional<class_5321<T>> method_40230();
	public static class class_6883<T> implements class_6880<T> {
		private final T value;
		private class_5321<T> key;
		public class_6883(class_5321<T> key, T value) { this(value); this.key = key; }
		@Override public java.util.Optional<class_5321<T>> method_40230() { return java.util.Optional.ofNullable(key); }
		/**
		 * Two references with the same key are equal here, while the game's references compare by
		 * identity.
		 */
		@Override public boolean equals(Object o) { return o instanceof class_6883<?> r && (key != null ? key.equals(r.key) : r.key == null && java.util.Objects.equals(value, r.value)); }
		@Override public int hashCode() { return key != null ? key.hashCode() : java.util.Objects.hashCode(value); }
		@Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
		public class_6883(T value) { this.value = value; }
		public class_5321<T> method_40237() { if (key == null) throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry"); return key; }
		@Override public T comp_349() { return value; }
	}
}
