// Stand-in for Minecraft's class_5533 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5533 {
	// a spot up to horizontalRange along (x, z) within the angle, minAboveSolid..maxAboveSolid over the mob
	public static class_243 method_31524(class_1314 mob, int horizontalRange, int verticalRange, double x, double z, float angle, int maxAboveSolid, int minAboveSolid) {
		class_5819 r = mob.method_6051();
		double heading = Math.atan2(z, x) + (r.method_43057() * 2 - 1) * angle;
		double dist = r.method_43057() * horizontalRange;
		int up = minAboveSolid + (maxAboveSolid > minAboveSolid ? r.method_43048(maxAboveSolid - minAboveSolid + 1) : 0);
		return mob.method_19538().method_1031(Math.cos(heading) * dist, Math.min(up, verticalRange), Math.sin(heading) * dist);
	}
}
