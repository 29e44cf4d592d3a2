// Stand-in for Minecraft's class_238 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * No equals or hashCode here, so boxes compare by identity; Minecraft's box compares its six
 * bounds.
 */
public class class_238 {
	public final double field_1323;
	public final double field_1322;
	public final double field_1321;
	public final double field_1320;
	public final double field_1325;
	public final double field_1324;
	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) { field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2); field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2); }
	public class_238(class_2338 pos) { this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1); }
	public class_238(class_2338 a, class_2338 b) { this(a.method_10263(), a.method_10264(), a.method_10260(), b.method_10263(), b.method_10264(), b.method_10260()); }
	public double method_17939() { return field_1320 - field_1323; }
	public double method_17940() { return field_1325 - field_1322; }
	public double method_17941() { return field_1324 - field_1321; }
	public class_238 method_989(double x, double y, double z) { return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z); }
	// grows the box towards the sign of each amount
	public class_238 method_1012(double x, double y, double z) { return new class_238(field_1323 + Math.min(0, x), field_1322 + Math.min(0, y), field_1321 + Math.min(0, z), field_1320 + Math.max(0, x), field_1325 + Math.max(0, y), field_1324 + Math.max(0, z)); }
	public boolean method_1008(double x, double y, double z) { return x >= field_1323 && x < field_1320 && y >= field_1322 && y < field_1325 && z >= field_1321 && z < field_1324; }
	public class_238 method_1014(double v) { return method_1009(v, v, v); }
	public class_238 method_1009(double x, double y, double z) { return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z); }
	public class_238 method_997(class_243 v) { return new class_238(field_1323 + v.field_1352, field_1322 + v.field_1351, field_1321 + v.field_1350, field_1320 + v.field_1352, field_1325 + v.field_1351, field_1324 + v.field_1350); }
	public class_238 method_996(class_2338 p) { return new class_238(field_1323 + p.method_10263(), field_1322 + p.method_10264(), field_1321 + p.method_10260(), field_1320 + p.method_10263(), field_1325 + p.method_10264(), field_1324 + p.method_10260()); }
	public class_238 method_18804(class_243 v) { return new class_238(field_1323 + Math.min(0, v.field_1352), field_1322 + Math.min(0, v.field_1351), field_1321 + Math.min(0, v.field_1350), field_1320 + Math.max(0, v.field_1352), field_1325 + Math.max(0, v.field_1351), field_1324 + Math.max(0, v.field_1350)); }
	public boolean method_1006(class_243 v) { return v.field_1352 >= field_1323 && v.field_1352 < field_1320 && v.field_1351 >= field_1322 && v.field_1351 < field_1325 && v.field_1350 >= field_1321 && v.field_1350 < field_1324; }
	public boolean method_994(class_238 b) { return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325 && field_1325 > b.field_1322 && field_1321 < b.field_1324 && field_1324 > b.field_1321; }
	// slab test of the segment from -> to; the point where it enters the box (none when it starts inside)
	public java.util.Optional<class_243> method_992(class_243 from, class_243 to) {
		if (method_1006(from)) return java.util.Optional.empty();
		double[] lo = {field_1323, field_1322, field_1321}, hi = {field_1320, field_1325, field_1324};
		double[] a = {from.field_1352, from.field_1351, from.field_1350}, d = {to.field_1352 - a[0], to.field_1351 - a[1], to.field_1350 - a[2]};
		double tMin = 0, tMax = 1;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9) { if (a[i] < lo[i] || a[i] > hi[i]) return java.util.Optional.empty(); continue; }
			double t1 = (lo[i] - a[i]) / d[i], t2 = (hi[i] - a[i]) / d[i];
			tMin = Math.max(tMin, Math.min(t1, t2)); tMax = Math.min(tMax, Math.max(t1, t2));
			if (tMin > tMax) return java.util.Optional.empty();
		}
		return java.util.Optional.of(new class_243(a[0] + d[0] * tMin, a[1] + d[1] * tMin, a[2] + d[2] * tMin));
	}
}
