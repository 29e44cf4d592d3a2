// Stand-in for Minecraft's class_5605 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5605 {
	private final float radiusX, radiusY, radiusZ;
	public class_5605(float radius) { this(radius, radius, radius); }
	public class_5605(float radiusX, float radiusY, float radiusZ) { this.radiusX = radiusX; this.radiusY = radiusY; this.radiusZ = radiusZ; }
	public class_5605 method_32094(float radius) { return new class_5605(radiusX + radius, radiusY + radius, radiusZ + radius); }
	public class_5605 method_32095(float x, float y, float z) { return new class_5605(radiusX + x, radiusY + y, radiusZ + z); }
}
