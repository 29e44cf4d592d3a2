// Stand-in for Minecraft's class_1747 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;
	public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); this.block = block; BLOCK_ITEMS.put(block, this); }
	public class_2248 method_7711() { return block; }
	// places its block beside the face clicked, where the block there may be replaced, in the state the block gives, and tells the block;
	// the stack gives one (not a creative player's). The stand-in's client world shows the server's blocks, so the client leaves the placing to the server.
	@Override public class_1269 method_7884(class_1838 context) {
		class_1750 placement = new class_1750(context);
		class_1937 world = placement.method_8045();
		class_2338 pos = placement.method_8037();
		class_2680 state = block.method_9605(placement);
		if (state == null || !world.method_8320(pos).method_45474()) return class_1269.field_5814;
		if (world.field_9236) return class_1269.field_5812;
		world.method_8652(pos, state, 11);
		block.method_9567(world, pos, state, placement.method_8036(), placement.method_8041());
		if (placement.method_8036() == null || !placement.method_8036().method_31549().field_7477) placement.method_8041().method_7934(1);
		return class_1269.field_5812;
	}
}
