// Stand-in for Minecraft's class_4587 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4587 {
	private final java.util.Deque<class_4665> stack = new java.util.ArrayDeque<>(java.util.List.of(new class_4665(new org.joml.Matrix4f(), new org.joml.Matrix3f())));
	public void method_22903() { class_4665 top = stack.getLast(); stack.addLast(new class_4665(new org.joml.Matrix4f(top.positionMatrix), new org.joml.Matrix3f(top.normalMatrix))); }
	public void method_22909() { stack.removeLast(); }
	public class_4665 method_23760() { return stack.getLast(); }
	public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }
	public void method_46416(float x, float y, float z) { stack.getLast().positionMatrix.translate(x, y, z); }
	/**
	 * Non-uniform scales give the normal matrix the plain reciprocals here; Minecraft also
	 * multiplies them by the inverse cube root of their product.
	 */
	public void method_22905(float x, float y, float z) {
		class_4665 top = stack.getLast();
		top.positionMatrix.scale(x, y, z);
		if (x == y && y == z) { if (x < 0) top.normalMatrix.scale(-1.0F); }
		else top.normalMatrix.scale(1.0F / x, 1.0F / y, 1.0F / z);
	}
	public void method_22907(org.joml.Quaternionf rotation) { class_4665 top = stack.getLast(); top.positionMatrix.rotate(rotation); top.normalMatrix.rotate(rotation); }
	public void method_34426() { class_4665 top = stack.getLast(); top.positionMatrix.identity(); top.normalMatrix.identity(); }
	public static final class class_4665 {
		final org.joml.Matrix4f positionMatrix;
		final org.joml.Matrix3f normalMatrix;
		class_4665(org.joml.Matrix4f positionMatrix, org.joml.Matrix3f normalMatrix) { this.positionMatrix = positionMatrix; this.normalMatrix = normalMatrix; }
		public org.joml.Matrix4f method_23761() { return positionMatrix; }
		public org.joml.Matrix3f method_23762() { return normalMatrix; }
	}
	public void method_34425(org.joml.Matrix4f matrix) { method_23760().method_23761().mul(matrix); }
}
