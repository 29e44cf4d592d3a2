// Stand-in for Minecraft's class_4866 (host, not rebuilt): what the plant's stem and body blocks share.
package net.minecraft;

public abstract class class_4866 extends class_2248 {
	protected class_4866(class_4970.class_2251 settings, class_2350 growthDirection, class_265 outlineShape, boolean tickWater) { super(settings); this.field_22507 = growthDirection; this.field_22497 = outlineShape; this.field_22508 = tickWater; }
	protected abstract class_4865 method_24945();
	protected abstract class_2248 method_24946();
	protected final class_2350 field_22507;
	protected final boolean field_22508;
	protected final class_265 field_22497;
	protected boolean method_24947(class_2680 state) { return true; }
	@Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return field_22497; }
	// it hangs on the block it grows from: another part of the plant or a full side
	@Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		class_2350 back = field_22507.method_10153();
		class_2338 at = new class_2338(pos.method_10263() + back.method_10148(), pos.method_10264() + back.method_10164(), pos.method_10260() + back.method_10165());
		class_2680 s = world.method_8320(at);
		return method_24947(s) && (s.method_27852(method_24945()) || s.method_27852(method_24946()) || s.method_26206(world, at, field_22507));
	}
}
