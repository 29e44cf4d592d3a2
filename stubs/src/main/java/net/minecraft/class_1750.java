// Stand-in for Minecraft's class_1750 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1750 extends class_1838 {
	public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) { super(world, player, hand, stack, hit); }
	public class_1750(class_1838 context) { this(context.method_8045(), context.method_8036(), context.hand, context.method_8041(), context.hit); }
	// the block is placed beside the one clicked
	@Override public class_2338 method_8037() { class_2338 p = super.method_8037(); class_2350 d = method_8038(); return new class_2338(p.method_10263() + d.method_10148(), p.method_10264() + d.method_10164(), p.method_10260() + d.method_10165()); }
}
