// Stand-in for Minecraft's class_897 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {}
	protected boolean method_3921(class_1297 entity) { return false; }
	protected float field_4673;
	protected class_897(class_5617.class_5618 ctx) {}
	public abstract class_2960 method_3931(T entity);
}
