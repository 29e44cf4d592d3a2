// Stand-in for Minecraft's class_2398 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_11204 = new class_2400(false);
	public static final class_2396<class_2388> field_11217 = new class_2396<>() {};
	public static final class_2400 field_11251 = new class_2400(false);
	public static final class_2400 field_11249 = new class_2400(false);
	public static final class_2400 field_11240 = new class_2400(false);
	public static final class_2400 field_11211 = new class_2400(false);
	public static final class_2400 field_29644 = new class_2400(false);
	public static final class_2400 field_11237 = new class_2400(true);
}
