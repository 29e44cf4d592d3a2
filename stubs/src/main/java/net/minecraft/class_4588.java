// Stand-in for Minecraft's class_4588 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_4588 {
	class_4588 method_22912(double x, double y, double z);
	class_4588 method_1336(int red, int green, int blue, int alpha);
	class_4588 method_22913(float u, float v);
	/**
	 * Abstract here; the host's default splits the packed value into low and high 16 bits for a
	 * two-int overload.
	 */
	class_4588 method_22922(int overlay);
	class_4588 method_22921(int u, int v);
	class_4588 method_22914(float x, float y, float z);
	void method_1344();
	default class_4588 method_22918(org.joml.Matrix4f matrix, float x, float y, float z) { org.joml.Vector4f v = matrix.transform(new org.joml.Vector4f(x, y, z, 1.0F)); return method_22912(v.x(), v.y(), v.z()); }
	default class_4588 method_22915(float red, float green, float blue, float alpha) { return method_1336((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F)); }
	default class_4588 method_22916(int light) { return method_22921(light & 0xFFFF, light >> 16 & 0xFFFF); }
	default class_4588 method_23763(org.joml.Matrix3f matrix, float x, float y, float z) { org.joml.Vector3f v = matrix.transform(new org.joml.Vector3f(x, y, z)); return method_22914(v.x(), v.y(), v.z()); }
}
