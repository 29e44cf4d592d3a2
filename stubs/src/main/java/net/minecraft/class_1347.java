// Stand-in for Minecraft's class_1347 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1347 extends class_1352 {
	private final class_1308 mob;
	public class_1347(class_1308 mob) { this.mob = mob; method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18407)); mob.method_5942().method_6354(true); }
	@Override public boolean method_6264() { return mob.method_5799(); }
	// keeps afloat by rising
	@Override public void method_6268() { if (mob.method_6051().method_43057() < 0.8F) mob.method_18800(mob.method_18798().field_1352, 0.04, mob.method_18798().field_1350); }
}
