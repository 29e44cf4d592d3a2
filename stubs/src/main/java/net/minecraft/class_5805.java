// Stand-in for Minecraft's class_5805 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5805 extends class_4865 implements class_5803 {
	public class_5805(class_4970.class_2251 settings) { super(settings, class_2350.field_11033, field_28687, false, 0.1); this.method_9590(this.method_9564().method_11657(field_28688, false)); }
	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { super.method_9515(builder); builder.method_11667(field_28688); }
	@Override protected int method_26376(class_5819 random) { return 1; }
	@Override protected boolean method_24949(class_2680 state) { return state.method_26215(); }
	// the stand-in has no separate plant block: the head stands for the whole vine
	@Override protected class_2248 method_24946() { return this; }
	@Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return !state.method_11654(field_28688); }
	@Override public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }
	@Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) { world.method_8652(pos, state.method_11657(field_28688, true), 2); }
}
