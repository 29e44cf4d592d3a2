// Stand-in for Minecraft's class_1408 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1408 {
	protected final class_1308 field_6684;
	protected final class_1937 field_6677;
	protected class_11 field_6681;
	protected double field_6668;
	private boolean canSwim;
	public class_1408(class_1308 entity, class_1937 world) { this.field_6684 = entity; this.field_6677 = world; }
	/**
	 * This stub builds a one-node path to the floored point without searching and ignores
	 * distance, while Minecraft's navigation runs a pathfinder and may return null.
	 */
	public class_11 method_6352(double x, double y, double z, int distance) { return new class_11(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))); }
	public boolean method_6334(class_11 path, double speed) { if (path == null) { field_6681 = null; return false; } field_6681 = path; field_6668 = speed; return true; }
	public boolean method_6337(double x, double y, double z, double speed) { return method_6334(method_6352(x, y, z, 1), speed); }
	public boolean method_6335(class_1297 entity, double speed) { return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed); }
	public void method_6340() { field_6681 = null; }
	public boolean method_6357() { return field_6681 == null; }
	public boolean method_23966() { return field_6681 != null; }
	public void method_6354(boolean canSwim) { this.canSwim = canSwim; }
	// straight towards the path's end at the asked speed times the mob's movement speed; done within half a block
	public void method_6360() {
		if (field_6681 == null) return;
		class_2338 t = field_6681.method_48();
		double dx = t.method_10263() + 0.5 - field_6684.method_23317(), dz = t.method_10260() + 0.5 - field_6684.method_23321();
		double dist = Math.sqrt(dx * dx + dz * dz);
		if (dist < 0.5) { field_6681 = null; return; }
		double v = field_6668 * field_6684.method_26825(class_5134.field_23719);
		field_6684.method_18800(dx / dist * v, field_6684.method_18798().field_1351, dz / dist * v);
	}
}
