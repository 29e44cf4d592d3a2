// Stand-in for Minecraft's class_5532 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5532 {
	// a random spot within the ranges around the mob
	public static class_243 method_31510(class_1314 mob, int horizontalRange, int verticalRange) {
		class_5819 r = mob.method_6051();
		return mob.method_19538().method_1031(r.method_43048(2 * horizontalRange + 1) - horizontalRange, r.method_43048(2 * verticalRange + 1) - verticalRange, r.method_43048(2 * horizontalRange + 1) - horizontalRange);
	}
	// a spot up to horizontalRange away, on the side of the mob away from pos
	public static class_243 method_31511(class_1314 mob, int horizontalRange, int verticalRange, class_243 pos) {
		class_243 away = mob.method_19538().method_1020(pos);
		double len = Math.sqrt(away.field_1352 * away.field_1352 + away.field_1350 * away.field_1350);
		double dx = len < 1.0E-4 ? 1 : away.field_1352 / len, dz = len < 1.0E-4 ? 0 : away.field_1350 / len;
		double dist = 1 + mob.method_6051().method_43048(horizontalRange);
		return mob.method_19538().method_1031(dx * dist, 0, dz * dist);
	}
}
