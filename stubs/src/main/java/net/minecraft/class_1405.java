// Stand-in for Minecraft's class_1405 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
	protected final class_1308 field_6660;
	protected final boolean field_6659;
	protected class_1309 field_6664;
	public class_1405(class_1308 mob, boolean checkVisibility) { this.field_6660 = mob; this.field_6659 = checkVisibility; }
	public double method_6326() { return field_6660.method_26825(class_5134.field_23717); }
	/**
	 * This stub checks only life and follow range; Minecraft's version also drops teammates and
	 * targets unseen for too long.
	 */
	@Override public boolean method_6266() {
		class_1309 t = field_6660.method_5968() != null ? field_6660.method_5968() : field_6664;
		if (t == null || !t.method_5805()) return false;
		double range = method_6326();
		if (field_6660.method_5858(t) > range * range) return false;
		field_6660.method_5980(t);
		return true;
	}
	@Override public void method_6269() {}
	@Override public void method_6270() { field_6660.method_5980(null); field_6664 = null; }
}
