// Stand-in for Minecraft's class_1102 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
	protected final class_3414 sound;
	protected final class_3419 category;
	protected final class_5819 field_38800;
	protected float field_5442 = 1.0F;
	protected float field_5441 = 1.0F;
	protected double field_5439;
	protected double field_5450;
	protected double field_5449;
	protected boolean field_5446;
	protected int field_5451;
	protected class_1113.class_1114 attenuation = class_1113.class_1114.field_5478;
	protected boolean relative;
	protected class_1102(class_3414 sound, class_3419 category, class_5819 random) { this.sound = sound; this.category = category; this.field_38800 = random; }
}
