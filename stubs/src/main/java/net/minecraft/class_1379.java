// Stand-in for Minecraft's class_1379 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1379 extends class_1352 {
	protected final class_1314 field_6566;
	protected double field_6563;
	protected int field_6564;
	protected double field_6565, field_6562, field_6560;
	public class_1379(class_1314 mob, double speed) { this(mob, speed, 120); }
	public class_1379(class_1314 mob, double speed, int chance) { this.field_6566 = mob; this.field_6563 = speed; this.field_6564 = chance; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405)); }
	@Override public boolean method_6264() {
		// Only the chance roll gates wandering here; Minecraft's goal also refuses while the mob
		// carries passengers.
		if (field_6566.method_6051().method_43048(field_6564) != 0) return false;
		class_243 target = method_6302();
		if (target == null) return false;
		field_6565 = target.field_1352; field_6562 = target.field_1351; field_6560 = target.field_1350;
		return true;
	}
	protected class_243 method_6302() { return class_5532.method_31510(field_6566, 10, 7); }
	@Override public boolean method_6266() { return !field_6566.method_5942().method_6357(); }
	@Override public void method_6269() { field_6566.method_5942().method_6337(field_6565, field_6562, field_6560, field_6563); }
	@Override public void method_6270() { field_6566.method_5942().method_6340(); }
}
