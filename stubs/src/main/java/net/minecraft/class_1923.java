// Stand-in for Minecraft's class_1923 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1923 {
	public final int field_9181;
	public final int field_9180;
	public class_1923(int x, int z) { this.field_9181 = x; this.field_9180 = z; }
	public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }
	public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
	public int method_8326() { return field_9181 << 4; }
	public class_2338 method_8323() { return new class_2338(method_8326(), 0, method_8328()); }
	public int method_8328() { return field_9180 << 4; }
	public int method_8327() { return (field_9181 << 4) + 15; }
	public int method_8329() { return (field_9180 << 4) + 15; }
	@Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
	/**
	 * The hash comes from the packed long here, unlike Minecraft's own mixing of both coordinates.
	 */
	@Override public int hashCode() { return Long.hashCode(method_8331(field_9181, field_9180)); }
}
