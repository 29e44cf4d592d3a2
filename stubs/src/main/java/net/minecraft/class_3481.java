// Stand-in for Minecraft's class_3481 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3481 {
	public static final class_6862<class_2248> field_29822 = new class_6862<>(new class_2960("dirt"));
	public static final class_6862<class_2248> field_15475 = new class_6862<>(new class_2960("logs"));
	public static final class_6862<class_2248> field_15503 = new class_6862<>(new class_2960("leaves"));
	public static final class_6862<class_2248> field_22414 = new class_6862<>(new class_2960("climbable"));
}
