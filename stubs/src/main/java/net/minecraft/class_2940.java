// Stand-in for Minecraft's class_2940 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2940<T> {
	private final int id;
	private final class_2941<T> handler;
	public class_2940(int id, class_2941<T> handler) { this.id = id; this.handler = handler; }
	public int method_12713() { return id; }
	@Override public boolean equals(Object o) { return o instanceof class_2940<?> d && d.id == id; }
	@Override public int hashCode() { return id; }
}
