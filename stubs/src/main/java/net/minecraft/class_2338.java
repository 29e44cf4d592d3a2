// Stand-in for Minecraft's class_2338 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {
	public static final class_2338 field_10980 = new class_2338(0, 0, 0);
	public class_2338(int x, int y, int z) { super(x, y, z); }
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }
	public class_2338 method_10074() { return method_10069(0, -1, 0); }
	public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
	public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
	public static class class_2339 extends class_2338 {
		public class_2339() { super(0, 0, 0); }
		public class_2339(int x, int y, int z) { super(x, y, z); }
		public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
