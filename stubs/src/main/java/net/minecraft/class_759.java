// Stand-in for Minecraft's class_759 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_759 {
	private final class_310 field_4050;
	private final class_898 field_4046;
	private class_1799 field_4047 = class_1799.field_8037;
	private float field_4043;
	private float field_4053;
	public class_759(class_310 client, class_898 entityRenderDispatcher) { this.field_4050 = client; this.field_4046 = entityRenderDispatcher; }
	// drawing does nothing in the stand-in
	private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {}
	private void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm) {}
	private void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {}
}
