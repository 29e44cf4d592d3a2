// Stand-in for Minecraft's class_4003 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_4003 extends class_703 {
	/**
	 * Fixed at 0.2 here; Minecraft picks it at random from 0.1 to 0.2.
	 */
	protected float field_17867 = 0.2F;
	protected class_1058 field_17886;
	protected class_4003(class_638 world, double x, double y, double z) { super(world, x, y, z); }
	protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { super(world, x, y, z, velocityX, velocityY, velocityZ); }
	// drawing does nothing in the stand-in
	@Override public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {}
	public float method_18132(float tickDelta) { return field_17867; }
	public void method_18141(class_1058 sprite) { field_17886 = sprite; }
	public void method_18140(class_4002 spriteProvider) { method_18141(spriteProvider.method_18139(field_3840)); }
	public void method_18142(class_4002 spriteProvider) { if (method_3086()) method_18141(spriteProvider.method_18138(field_3866, field_3847)); }
	/**
	 * With no sprite these give 0 or 1 here, where Minecraft would throw.
	 */
	public float method_18133() { return field_17886 == null ? 0.0F : field_17886.method_4594(); }
	public float method_18134() { return field_17886 == null ? 1.0F : field_17886.method_4577(); }
	public float method_18135() { return field_17886 == null ? 0.0F : field_17886.method_4593(); }
	public float method_18136() { return field_17886 == null ? 1.0F : field_17886.method_4575(); }
}
