// Stand-in for Minecraft's class_287 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_287 implements class_4588 {
	private class_293.class_5596 drawMode;
	private class_293 format;
	private int vertexCount;
	private boolean building;
	/**
	 * Begins again even mid-build, and method_1326 ends even when not building; Minecraft throws
	 * in both cases.
	 */
	public void method_1328(class_293.class_5596 drawMode, class_293 format) { this.drawMode = drawMode; this.format = format; this.vertexCount = 0; this.building = true; }
	public class_7433 method_1326() { class_7433 built = new class_7433(drawMode, format, vertexCount); building = false; vertexCount = 0; return built; }
	/**
	 * Vertex data is discarded and only method_1344 counts; Minecraft writes each element to its
	 * buffer.
	 */
	@Override public class_4588 method_22912(double x, double y, double z) { return this; }
	@Override public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }
	@Override public class_4588 method_22913(float u, float v) { return this; }
	@Override public class_4588 method_22922(int overlay) { return this; }
	@Override public class_4588 method_22921(int u, int v) { return this; }
	@Override public class_4588 method_22914(float x, float y, float z) { return this; }
	@Override public void method_1344() { vertexCount++; }
	@Override public class_287 method_22918(org.joml.Matrix4f matrix, float x, float y, float z) { class_4588.super.method_22918(matrix, x, y, z); return this; }
	public static class class_7433 {
		private final class_293.class_5596 drawMode;
		private final class_293 format;
		private final int vertexCount;
		public class_7433(class_293.class_5596 drawMode, class_293 format, int vertexCount) { this.drawMode = drawMode; this.format = format; this.vertexCount = vertexCount; }
	}
}
