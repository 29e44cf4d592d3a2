// Stand-in for Minecraft's class_290 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_290 {
	public static final class_293 field_1575 = new class_293("position_color_texture_light");
	public static final class_293 field_1576 = new class_293("position_color");
	public static final class_293 field_1580 = new class_293("position_texture_color_normal");
	public static final class_293 field_1584 = new class_293("position_texture_color_light");
	public static final class_293 field_1585 = new class_293("position_texture");
	public static final class_293 field_1592 = new class_293("position");
}
