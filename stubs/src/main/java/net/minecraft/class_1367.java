// Stand-in for Minecraft's class_1367 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1367 extends class_1352 {
	protected final class_1314 field_6516;
	public final double field_6514;
	protected class_2338 field_6512 = class_2338.field_10980;
	private final int range, maxYDifference;
	public class_1367(class_1314 mob, double speed, int range, int maxYDifference) { this.field_6516 = mob; this.field_6514 = speed; this.range = range; this.maxYDifference = maxYDifference; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407)); }
	/**
	 * This stub searches on every call, unlike Minecraft's goal, which waits out a random cooldown
	 * between searches.
	 */
	@Override public boolean method_6264() { return method_6292(); }
	// the nearest position around the mob that method_6296 accepts
	protected boolean method_6292() {
		class_2338 base = field_6516.method_24515();
		class_2338 best = null; double bestD = Double.MAX_VALUE;
		for (int dy = -maxYDifference; dy <= maxYDifference; dy++) for (int dx = -range; dx <= range; dx++) for (int dz = -range; dz <= range; dz++) {
			class_2338 p = base.method_10069(dx, dy, dz);
			if (!method_6296(field_6516.method_37908(), p)) continue;
			double d = dx * dx + dy * dy + dz * dz;
			if (d < bestD) { bestD = d; best = p; }
		}
		if (best == null) return false;
		field_6512 = best;
		return true;
	}
	@Override public boolean method_6266() { return method_6296(field_6516.method_37908(), field_6512) && !field_6516.method_5942().method_6357(); }
	@Override public void method_6269() { field_6516.method_5942().method_6337(field_6512.method_10263() + 0.5, field_6512.method_10264() + 1, field_6512.method_10260() + 0.5, field_6514); }
	protected abstract boolean method_6296(class_4538 world, class_2338 pos);
}
