// Stand-in for Minecraft's class_5530 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5530 {
	// a spot up to horizontalRange along (x, z) within the angle, startHeight..startHeight+verticalRange from the mob
	public static class_243 method_31504(class_1314 mob, int horizontalRange, int verticalRange, int startHeight, double x, double z, double angle) {
		class_5819 r = mob.method_6051();
		double heading = Math.atan2(z, x) + (r.method_43057() * 2 - 1) * angle;
		double dist = r.method_43057() * horizontalRange;
		return mob.method_19538().method_1031(Math.cos(heading) * dist, startHeight + r.method_43048(verticalRange + 1), Math.sin(heading) * dist);
	}
}
