// Stand-in for Minecraft's class_1400 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1405 {
	protected final Class<T> field_6643;
	protected class_1309 field_6644;
	public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { super(mob, checkVisibility); this.field_6643 = targetClass; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18408)); }
	// the nearest living target of the class within follow range
	@Override public boolean method_6264() {
		double r = method_6326();
		field_6644 = null; double best = Double.MAX_VALUE;
		for (T t : field_6660.method_37908().method_8390(field_6643, field_6660.method_5829().method_1009(r, 4.0, r), e -> e != field_6660 && e.method_5805() && !e.method_7325())) {
			double d = field_6660.method_5858(t);
			if (d < best) { best = d; field_6644 = t; }
		}
		return field_6644 != null;
	}
	@Override public void method_6269() { field_6660.method_5980(field_6644); super.method_6269(); }
}
