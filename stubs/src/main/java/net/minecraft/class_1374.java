// Stand-in for Minecraft's class_1374 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1374 extends class_1352 {
	protected final class_1314 field_6549;
	protected final double field_6548;
	protected double field_6550, field_6547, field_6546;
	public class_1374(class_1314 mob, double speed) { this.field_6549 = mob; this.field_6548 = speed; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405)); }
	// runs when hurt by someone or burning
	@Override public boolean method_6264() {
		if (field_6549.method_6065() == null && !field_6549.method_5809()) return false;
		class_243 t = class_5532.method_31510(field_6549, 5, 4);
		if (t == null) return false;
		field_6550 = t.field_1352; field_6547 = t.field_1351; field_6546 = t.field_1350;
		return true;
	}
	@Override public void method_6269() { field_6549.method_5942().method_6337(field_6550, field_6547, field_6546, field_6548); }
	@Override public boolean method_6266() { return !field_6549.method_5942().method_6357(); }
}
