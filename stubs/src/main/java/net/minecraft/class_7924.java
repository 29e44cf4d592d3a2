// Stand-in for Minecraft's class_7924 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

/**
 * Keys naming six registries, each built from the registry's path id.
 */
public class class_7924 {
	public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(new class_2960("worldgen/biome"));
	public static final class_5321<class_2378<class_7145>> field_41250 = class_5321.method_29180(new class_2960("worldgen/world_preset"));
	public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(new class_2960("item"));
	public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(new class_2960("damage_type"));
	public static final class_5321<class_2378<class_1535>> field_41209 = class_5321.method_29180(new class_2960("painting_variant"));
	public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(new class_2960("item_group"));
}
