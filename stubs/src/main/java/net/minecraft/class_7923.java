// Stand-in for Minecraft's class_7923 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_3917<?>> field_41187 = new class_2370<>();
	public static final class_2378<class_2248> field_41175 = new class_2370<>();
	public static final class_2378<class_1792> field_41178 = new class_2370<>();
	public static final class_2378<class_2591<?>> field_41181 = new class_2370<>();
	public static final class_2378<class_2396<?>> field_41180 = new class_2370<>();
	public static final class_2378<class_3414> field_41172 = new class_2370<>();
	public static final class_2378<class_1761> field_44687 = new class_2370<>();
	public static final class_2378<com.mojang.serialization.Codec<? extends class_2794>> field_41157 = new class_2370<>();
	public static final class_2378<class_6798<?>> field_41148 = new class_2370<>();
	public static final class_2378<class_4648<?>> field_41150 = new class_2370<>();
	public static final class_2378<class_5142<?>> field_41151 = new class_2370<>();
	public static final class_2378<class_1299<?>> field_41177 = new class_2370<>();
	// the host's bootstrap registers the vanilla blocks before any lookup (class_2246 registers its own, oak_log among them);
	// the oak leaves the shipped oak tree data names go under their id, in the leaves tag
	static {
		java.util.Objects.requireNonNull(class_2246.field_10431);
		class_3481.field_15503.members.add(class_2378.method_10230(field_41175, new class_2960("oak_leaves"), new class_2397(class_4970.class_2251.method_9637())));
	}
}
