// Stand-in for Minecraft's class_918 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_918 {
	public static class_4588 method_29711(class_4597 provider, class_1921 layer, boolean solid, boolean glint) { return provider.getBuffer(layer); }
	// the stand-in bakes no models: every stack gets a blank one
	public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) { return new class_1087(); }
	public void method_23179(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {}
}
