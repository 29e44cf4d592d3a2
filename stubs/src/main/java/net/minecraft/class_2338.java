// Stand-in for Minecraft's class_2338 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {
	public class_2338 method_10081(class_2382 v) { return method_10069(v.method_10263(), v.method_10264(), v.method_10260()); }
	public static class_2338 method_49638(class_243 pos) { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
	public class_243 method_46558() { return class_243.method_24953(this); }
	public static final class_2338 field_10980 = new class_2338(0, 0, 0);
	public class_2338(int x, int y, int z) { super(x, y, z); }
	/**
	 * This stub always builds a new position, while Minecraft returns the same instance when all
	 * three deltas are zero.
	 */
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }
	public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }
	public class_2338 method_10095() { return method_10069(0, 0, -1); }
	public class_2338 method_10072() { return method_10069(0, 0, 1); }
	public class_2338 method_10067() { return method_10069(-1, 0, 0); }
	public class_2338 method_10078() { return method_10069(1, 0, 0); }
	public class_2338 method_10079(class_2350 direction, int n) { return method_10069(direction.method_10148() * n, direction.method_10164() * n, direction.method_10165() * n); }
	public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public class_2338 method_33096(int y) { return new class_2338(x, y, z); }
	public class_2338 method_10074() { return method_10069(0, -1, 0); }
	public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
	public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
	public static class class_2339 extends class_2338 {
		public class_2339() { super(0, 0, 0); }
		public class_2339(int x, int y, int z) { super(x, y, z); }
		public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public class_2339 method_10098(class_2350 direction) { return method_10103(x + direction.method_10148(), y + direction.method_10164(), z + direction.method_10165()); }
		public class_2339 method_33098(int y) { this.y = y; return this; }
		public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
	public long method_10063() { return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | ((long) method_10264() & 0xFFFL); }
	public static long method_10064(int x, int y, int z) { return new class_2338(x, y, z).method_10063(); }
	public static int method_10061(long packed) { return (int) (packed >> 38); }
	public static int method_10083(long packed) { return (int) (packed << 26 >> 38); }
	public static int method_10071(long packed) { return (int) (packed << 52 >> 52); }
	public static class_2338 method_10092(long packed) { return new class_2338(method_10061(packed), method_10071(packed), method_10083(packed)); }
}
