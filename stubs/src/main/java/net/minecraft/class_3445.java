// Stand-in for Minecraft's class_3445 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// one statistic: a stat type and the value it counts for
public class class_3445<T> {
	private final class_3448<T> type;
	private final T value;
	class_3445(class_3448<T> type, T value) { this.type = type; this.value = value; }
	@Override public boolean equals(Object o) { return o instanceof class_3445<?> s && s.type == type && java.util.Objects.equals(s.value, value); }
	@Override public int hashCode() { return 31 * type.hashCode() + java.util.Objects.hashCode(value); }
}
