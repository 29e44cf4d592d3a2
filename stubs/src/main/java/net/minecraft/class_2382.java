// Stand-in for Minecraft's class_2382 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
	protected int x;
	protected int y;
	protected int z;
	public class_2382(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int method_10263() { return x; }
	public int method_10264() { return y; }
	public int method_10260() { return z; }
	public double method_10262(class_2382 v) { double dx = x - v.x, dy = y - v.y, dz = z - v.z; return dx * dx + dy * dy + dz * dz; }
	@Override public boolean equals(Object o) { return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z; }
	@Override public int hashCode() { return (y + z * 31) * 31 + x; }
	@Override public int compareTo(class_2382 o) { return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x); }
	/**
	 * Prints [x, y, z], whereas Minecraft's vector prints named x, y and z fields.
	 */
	@Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
	public boolean method_19771(class_2382 vec, double distance) { double dx = x - vec.x, dy = y - vec.y, dz = z - vec.z; return dx * dx + dy * dy + dz * dz < distance * distance; }
}
