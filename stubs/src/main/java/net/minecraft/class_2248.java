// Stand-in for Minecraft's class_2248 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		this.method_9515(builder);
		this.field_10647 = builder.build(class_2680::new);
		this.method_9590(this.field_10647.method_11664());
	}
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
	protected final void method_9590(class_2680 state) { this.defaultState = state; }
	public final class_2680 method_9564() { return defaultState; }
	public class_2689<class_2248, class_2680> method_9595() { return field_10647; }
	public class_2680 method_9605(class_1750 ctx) { return method_9564(); }
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {}
	// breaking by a player drops the block's own item
	public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) { if (method_8389() != null) method_9577(world, pos, new class_1799(method_8389())); }
	public void method_9568(class_1799 stack, class_1922 world, java.util.List<class_2561> tooltip, class_1836 options) {}
	/**
	 * In this stub a block with no item gives null here, while Minecraft gives the air item.
	 */
	@Override public class_1792 method_8389() { return class_1792.BLOCK_ITEMS.get(this); }
	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
		// Unlike Minecraft, this stub ignores the tile-drop game rule and puts the item at the
		// exact block centre with no random offset.
		if (world.field_9236 || stack.method_7960()) return;
		world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
	}
	public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0); }
	@Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
