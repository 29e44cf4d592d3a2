// Stand-in for Minecraft's class_1007 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
	public class_1007(class_5617.class_5618 ctx, boolean slim) { super(ctx, new class_591<>(class_5607.method_32110(class_591.method_32028(new class_5605(0.0F), slim), 64, 64).method_32109(), slim), 0.5F); }
	@Override public class_2960 method_3931(class_742 player) { return player.method_3117(); }
	// drawing does nothing in the stand-in
	public void method_4221(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {}
}
