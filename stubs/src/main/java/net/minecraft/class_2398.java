// Stand-in for Minecraft's class_2398 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2398 {
	// each registered under an id named after its field
	private static <T extends class_2396<?>> T register(String id, T type) { return class_2378.method_10230(class_7923.field_41180, new class_2960(id), type); }
	public static final class_2400 field_11204 = register("field_11204", new class_2400(false));
	public static final class_2396<class_2388> field_11217 = register("field_11217", new class_2396<>() {});
	public static final class_2400 field_11251 = register("field_11251", new class_2400(false));
	public static final class_2400 field_11249 = register("field_11249", new class_2400(false));
	public static final class_2400 field_11240 = register("field_11240", new class_2400(false));
	public static final class_2400 field_11211 = register("field_11211", new class_2400(false));
	public static final class_2400 field_29644 = register("field_29644", new class_2400(false));
	public static final class_2400 field_11237 = register("field_11237", new class_2400(true));
}
