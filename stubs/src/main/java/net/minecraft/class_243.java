// Stand-in for Minecraft's class_243 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_243 {
	public class_243 method_18806(class_243 v) { return method_18805(v.field_1352, v.field_1351, v.field_1350); }
	public class_243 method_1036(class_243 v) { return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351, field_1350 * v.field_1352 - field_1352 * v.field_1350, field_1352 * v.field_1351 - field_1351 * v.field_1352); }
	public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; }
	public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
	public double method_1028(double x, double y, double z) { double dx = x - field_1352, dy = y - field_1351, dz = z - field_1350; return dx * dx + dy * dy + dz * dz; }
	public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
	public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); }
	public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); }
	public static class_243 method_24955(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264(), v.method_10260() + 0.5); }
	public org.joml.Vector3f method_37267() { return new org.joml.Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;
	public class_243(double x, double y, double z) { this.field_1352 = x; this.field_1351 = y; this.field_1350 = z; }
	public double method_10216() { return field_1352; }
	public double method_10214() { return field_1351; }
	public double method_10215() { return field_1350; }
	public class_243 method_1019(class_243 v) { return new class_243(field_1352 + v.field_1352, field_1351 + v.field_1351, field_1350 + v.field_1350); }
	public class_243 method_1020(class_243 v) { return new class_243(field_1352 - v.field_1352, field_1351 - v.field_1351, field_1350 - v.field_1350); }
	public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
	public double method_1033() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }
	public class_243 method_1029() { double l = method_1033(); return l < 1.0E-4 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l); }
	public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }
	public double method_1025(class_243 v) { double dx = v.field_1352 - field_1352, dy = v.field_1351 - field_1351, dz = v.field_1350 - field_1350; return dx * dx + dy * dy + dz * dz; }
	/**
	 * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft compares each
	 * part with Double.compare, where both cases go the other way.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
	@Override public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
	@Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
	public static class_243 method_1030(float pitch, float yaw) { float f = (float) Math.cos(-yaw * 0.017453292F - (float) Math.PI), g = (float) Math.sin(-yaw * 0.017453292F - (float) Math.PI), h = (float) -Math.cos(-pitch * 0.017453292F), i = (float) Math.sin(-pitch * 0.017453292F); return new class_243(g * h, i, f * h); }
	public class_243 method_35590(class_243 to, double delta) { return new class_243(field_1352 + (to.field_1352 - field_1352) * delta, field_1351 + (to.field_1351 - field_1351) * delta, field_1350 + (to.field_1350 - field_1350) * delta); }
}
