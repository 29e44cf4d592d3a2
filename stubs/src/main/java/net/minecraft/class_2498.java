// Stand-in for Minecraft's class_2498 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2498 {
	public static final class_2498 field_11544 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11547 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11529 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11533 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11534 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11535 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11537 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11542 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11543 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_22150 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_27204 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_28692 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_29036 = new class_2498(1.0F, 1.0F);
	public final float field_11540;
	public final float field_11539;
	public class_2498(float volume, float pitch) { this.field_11540 = volume; this.field_11539 = pitch; }
	// the stand-in's groups all break with one plain sound
	private static final class_3414 BREAK = class_3414.method_47908(new class_2960("block.generic.break"));
	/**
	 * Minecraft gives each group its own break sound, so code that tells groups apart by it sees
	 * no difference here.
	 */
	public class_3414 method_10595() { return BREAK; }
}
