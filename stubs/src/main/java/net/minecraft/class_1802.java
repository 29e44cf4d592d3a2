// Stand-in for Minecraft's class_1802 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// plain item instances for the vanilla items the mod names (field_8162 is the item of an empty stack)
public class class_1802 {
	public static final class_1792 field_8162 = item();
	public static final class_1792 field_16998 = item();
	public static final class_1792 field_28659 = item();
	public static final class_1792 field_8046 = item();
	public static final class_1792 field_8071 = item();
	public static final class_1792 field_8087 = new class_1744(new class_1792.class_1793());
	public static final class_1792 field_8102 = item();
	public static final class_1792 field_8107 = new class_1744(new class_1792.class_1793());
	public static final class_1792 field_8176 = item();
	public static final class_1792 field_8179 = item();
	public static final class_1792 field_8186 = item();
	public static final class_1792 field_8208 = item();
	public static final class_1792 field_8209 = item();
	public static final class_1792 field_8229 = item();
	public static final class_1792 field_8236 = new class_1744(new class_1792.class_1793());
	public static final class_1792 field_8250 = item();
	public static final class_1792 field_8261 = item();
	public static final class_1792 field_8279 = item();
	public static final class_1792 field_8308 = item();
	public static final class_1792 field_8322 = item();
	public static final class_1792 field_8347 = item();
	public static final class_1792 field_8367 = item();
	public static final class_1792 field_8373 = item();
	public static final class_1792 field_8389 = item();
	public static final class_1792 field_8423 = item();
	public static final class_1792 field_8429 = item();
	public static final class_1792 field_8463 = item();
	public static final class_1792 field_8497 = item();
	public static final class_1792 field_8504 = item();
	public static final class_1792 field_8509 = item();
	public static final class_1792 field_8511 = item();
	public static final class_1792 field_8512 = item();
	public static final class_1792 field_8515 = item();
	public static final class_1792 field_8544 = item();
	public static final class_1792 field_8551 = item();
	public static final class_1792 field_8567 = item();
	public static final class_1792 field_8699 = item();
	public static final class_1792 field_8726 = item();
	public static final class_1792 field_8741 = item();
	public static final class_1792 field_8748 = item();
	public static final class_1792 field_8752 = item();
	public static final class_1792 field_8833 = item();
	private static class_1792 item() { return new class_1792(new class_1792.class_1793()); }
	public static final class_1792 field_8370 = item();
}
