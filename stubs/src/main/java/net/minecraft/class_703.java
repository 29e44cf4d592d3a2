// Stand-in for Minecraft's class_703 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// A particle: position, velocity, age and colour live in the fields; method_3070 ages, falls and moves it.
public abstract class class_703 {
	protected final class_638 field_3851;
	protected final class_5819 field_3840 = class_5819.method_43047();
	protected double field_3858, field_3838, field_3856;
	protected double field_3874, field_3854, field_3871;
	protected double field_3852, field_3869, field_3850;
	protected boolean field_3845;
	protected boolean field_3862 = true;
	protected boolean field_28787;
	protected int field_3866;
	/**
	 * Every particle lives 20 ticks here, while the host's constructor picks a random lifetime.
	 */
	protected int field_3847 = 20;
	protected float field_3844;
	protected float field_28786 = 0.98F;
	protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F;
	protected float field_3839, field_3857;
	private class_238 boundingBox;
	private boolean dead;

	protected class_703(class_638 world, double x, double y, double z) {
		this.field_3851 = world;
		method_3063(x, y, z);
		this.field_3858 = x;
		this.field_3838 = y;
		this.field_3856 = z;
	}
	protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		this(world, x, y, z);
		// The velocity is kept exactly as given, while the host's constructor adds random jitter
		// to it and rescales it.
		this.field_3852 = velocityX;
		this.field_3869 = velocityY;
		this.field_3850 = velocityZ;
	}

	public void method_3070() {
		field_3858 = field_3874;
		field_3838 = field_3854;
		field_3856 = field_3871;
		if (field_3866++ >= field_3847) { method_3085(); return; }
		field_3869 -= 0.04 * field_3844;
		method_3069(field_3852, field_3869, field_3850);
		field_3852 *= field_28786;
		field_3869 *= field_28786;
		field_3850 *= field_28786;
	}
	public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);
	public abstract class_3999 method_18122();
	/**
	 * This always gives 0 here, while the host reads the world's light at the particle's position.
	 */
	public int method_3068(float tint) { return 0; }
	public void method_3085() { dead = true; }
	public boolean method_3086() { return !dead; }
	public void method_3083(float alpha) { field_3841 = alpha; }
	public void method_3084(float red, float green, float blue) { field_3861 = red; field_3842 = green; field_3859 = blue; }
	// places the particle with a small box under it
	public void method_3063(double x, double y, double z) {
		field_3874 = x; field_3854 = y; field_3871 = z;
		boundingBox = new class_238(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
	}
	public class_238 method_3064() { return boundingBox; }
	public void method_3067(class_238 box) { boundingBox = box; }
	public void method_3072() {
		field_3874 = (boundingBox.field_1323 + boundingBox.field_1320) / 2.0;
		field_3854 = boundingBox.field_1322;
		field_3871 = (boundingBox.field_1321 + boundingBox.field_1324) / 2.0;
	}
	// moves the box by the given amount (no collision in the stand-in's base particle)
	public void method_3069(double dx, double dy, double dz) {
		if (dx == 0.0 && dy == 0.0 && dz == 0.0) return;
		method_3067(method_3064().method_989(dx, dy, dz));
		method_3072();
	}
}
