// Stand-in for Minecraft's class_2741 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2741 {
	public static final class_2753 field_12481 = class_2753.method_11845("facing", d -> d.method_10166() != class_2350.class_2351.field_11052);
	public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
	public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
	/**
	 * Its values print as lowercased stub constant names, not Minecraft's top and bottom.
	 */
	public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
	public static final class_2754<class_2745> field_12506 = class_2754.method_11850("type", class_2745.class);
	public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
	public static final class_2758 field_12541 = class_2758.method_11867("distance", 1, 7);
	public static final class_2746 field_12514 = class_2746.method_11825("persistent");
	public static final class_2758 field_12517 = class_2758.method_11867("age", 0, 25);
}
