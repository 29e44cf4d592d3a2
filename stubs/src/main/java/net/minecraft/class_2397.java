// Stand-in for Minecraft's class_2397 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2397 extends class_2248 {
	public static final class_2758 field_11199 = class_2741.field_12541;
	public static final class_2746 field_11200 = class_2741.field_12514;
	public class_2397(class_4970.class_2251 settings) { super(settings); this.method_9590(this.method_9564().method_11657(field_11199, 7).method_11657(field_11200, false).method_11657(class_2741.field_12508, false)); }
	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11199, field_11200, class_2741.field_12508); }
	// leaves placed by hand stay
	@Override public class_2680 method_9605(class_1750 ctx) { return this.method_9564().method_11657(field_11200, true); }
}
