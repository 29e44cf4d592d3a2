// Stand-in for Minecraft's class_2350 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_2350 {
	field_11033(0, -1, 0, -1), field_11036(0, 1, 0, -1), field_11043(0, 0, -1, 2), field_11035(0, 0, 1, 0), field_11039(-1, 0, 0, 1), field_11034(1, 0, 0, 3);
	public int method_10146() { return ordinal(); }
	/**
	 * A zero vector yields field_11033 here, since 0 beats the starting floor; Minecraft starts
	 * from north above zero and so returns north.
	 */
	public static class_2350 method_10142(double x, double y, double z) { class_2350 best = field_11036; double bestDot = -Double.MAX_VALUE; for (class_2350 d : values()) { double dot = d.dx * x + d.dy * y + d.dz * z; if (dot > bestDot) { bestDot = dot; best = d; } } return best; }
	private final int dx, dy, dz, horizontal;
	class_2350(int dx, int dy, int dz, int horizontal) { this.dx = dx; this.dy = dy; this.dz = dz; this.horizontal = horizontal; }
	public String method_15434() { return switch (this) { case field_11033 -> "down"; case field_11036 -> "up"; case field_11043 -> "north"; case field_11035 -> "south"; case field_11039 -> "west"; case field_11034 -> "east"; }; }
	public int method_10148() { return dx; }
	public int method_10164() { return dy; }
	public int method_10165() { return dz; }
	public int method_10161() { return horizontal; }
	public class_2382 method_10163() { return new class_2382(dx, dy, dz); }
	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
	public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }
	public static class_2350 method_10143(int id) { return values()[Math.floorMod(id, 6)]; }
	public static class_2350 method_10139(int horizontal) { int h = Math.floorMod(horizontal, 4); for (class_2350 d : values()) if (d.horizontal == h) return d; throw new IllegalStateException(); }
	public static enum class_2351 {
		field_11048, field_11052, field_11051;
	}
}
