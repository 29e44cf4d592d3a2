// Stand-in for Minecraft's class_4865 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4865 extends class_4866 implements class_2256 {
	public static final class_2758 field_22509 = class_2741.field_12517;
	private final double growthChance;
	protected class_4865(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater, double growthChance) {
		super(settings, growthDirection, outlineShape, tickWater); this.growthChance = growthChance;
		this.method_9590(this.field_10647.method_11664().method_11657(field_22509, 0));
	}
	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_22509); }
	protected abstract boolean method_24949(class_2680 state);
	protected abstract int method_26376(class_5819 random);
	protected class_4865 method_24945() { return this; }
	protected class_2680 method_33625(class_2680 from, class_2680 to) { return to; }
	protected class_2680 method_33626(class_2680 state, class_5819 random) { return state.method_28493(field_22509); }
	@Override public boolean method_9542(class_2680 state) { return state.method_11654(field_22509) < 25; }
	// with the growth chance the tip moves on into a block it may grow into, leaving the plant's body behind
	@Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		if (state.method_11654(field_22509) < 25 && random.method_43058() < growthChance) {
			class_2338 next = new class_2338(pos.method_10263() + field_22507.method_10148(), pos.method_10264() + field_22507.method_10164(), pos.method_10260() + field_22507.method_10165());
			if (method_24949(world.method_8320(next))) {
				world.method_8501(next, method_33626(state, random));
				// Here the old tip becomes the plant's body at once; in Minecraft it changes only
				// when its neighbor in the growth direction updates.
				world.method_8652(pos, method_33625(state, method_24946().method_9564()), 2);
			}
		}
	}
}
