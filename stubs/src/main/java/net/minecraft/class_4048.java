// Stand-in for Minecraft's class_4048 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_4048 {
	public final float field_18067;
	public final float field_18068;
	public final boolean field_18069;
	public class_4048(float width, float height, boolean fixed) { this.field_18067 = width; this.field_18068 = height; this.field_18069 = fixed; }
	public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, false); }
	public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, true); }
	public class_238 method_30757(class_243 pos) { return new class_238(pos.field_1352 - field_18067 / 2, pos.field_1351, pos.field_1350 - field_18067 / 2, pos.field_1352 + field_18067 / 2, pos.field_1351 + field_18068, pos.field_1350 + field_18067 / 2); }
}
