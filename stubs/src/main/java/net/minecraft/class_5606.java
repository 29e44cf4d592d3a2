// Stand-in for Minecraft's class_5606 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5606 {
	public class_5606 method_32106(boolean mirror) { this.mirror = mirror; return this; }
	// each cuboid: u, v, x, y, z, sizeX, sizeY, sizeZ, mirror (0/1)
	private final java.util.List<float[]> cuboids = new java.util.ArrayList<>();
	private int u, v;
	private boolean mirror;
	public static class_5606 method_32108() { return new class_5606(); }
	public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; }
	public class_5606 method_32096() { this.mirror = true; return this; }
	public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) { return method_32098(x, y, z, sizeX, sizeY, sizeZ, new class_5605(0.0F)); }
	public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) { cuboids.add(new float[]{u, v, x, y, z, sizeX, sizeY, sizeZ, mirror ? 1 : 0}); return this; }
	java.util.List<float[]> cuboids() { return cuboids; }
}
