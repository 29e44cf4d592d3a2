// Stand-in for Minecraft's class_5597 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
	public abstract class_630 method_32008();
	@Override public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha); }
	// the stand-in's animations carry no keyframes, so playing one moves no part; the state's clock still advances
	protected void method_43782(class_7094 state, class_7184 animation, float animationProgress, float speedMultiplier) { state.method_43686(animationProgress, speedMultiplier); }
	protected void method_48741(class_7184 animation, float limbAngle, float limbDistance, float limbAngleScale, float limbDistanceScale) {}
}
