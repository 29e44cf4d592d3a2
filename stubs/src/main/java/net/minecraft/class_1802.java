// Stand-in for Minecraft's class_1802 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

// plain item instances for the vanilla items the mod names, under their ids (field_8162 is the item of an empty stack)
public class class_1802 {
	public static final class_1792 field_8162 = item("air");
	public static final class_1792 field_16998 = item("sweet_berries");
	public static final class_1792 field_28659 = item("glow_berries");
	public static final class_1792 field_8046 = item("beef");
	public static final class_1792 field_8071 = item("golden_carrot");
	/**
	 * Tipped and spectral arrows are plain arrow items in this stub, while Minecraft gives each
	 * its own arrow item subclass.
	 */
	public static final class_1792 field_8087 = register("tipped_arrow", new class_1744(new class_1792.class_1793()));
	public static final class_1792 field_8102 = item("bow");
	public static final class_1792 field_8107 = register("arrow", new class_1744(new class_1792.class_1793()));
	public static final class_1792 field_8176 = item("cooked_beef");
	public static final class_1792 field_8179 = item("carrot");
	public static final class_1792 field_8186 = item("beetroot");
	public static final class_1792 field_8208 = item("mushroom_stew");
	public static final class_1792 field_8209 = item("salmon");
	public static final class_1792 field_8229 = item("bread");
	public static final class_1792 field_8236 = register("spectral_arrow", new class_1744(new class_1792.class_1793()));
	public static final class_1792 field_8250 = item("diamond_shovel");
	public static final class_1792 field_8261 = item("cooked_porkchop");
	public static final class_1792 field_8279 = item("apple");
	public static final class_1792 field_8308 = item("rabbit_stew");
	public static final class_1792 field_8322 = item("golden_shovel");
	public static final class_1792 field_8347 = item("cooked_mutton");
	public static final class_1792 field_8367 = item("enchanted_golden_apple");
	public static final class_1792 field_8373 = item("cooked_cod");
	public static final class_1792 field_8389 = item("porkchop");
	public static final class_1792 field_8423 = item("cookie");
	public static final class_1792 field_8429 = item("cod");
	public static final class_1792 field_8463 = item("golden_apple");
	public static final class_1792 field_8497 = item("melon_slice");
	public static final class_1792 field_8504 = item("rabbit");
	public static final class_1792 field_8509 = item("cooked_salmon");
	public static final class_1792 field_8511 = item("rotten_flesh");
	public static final class_1792 field_8512 = item("baked_potato");
	public static final class_1792 field_8515 = item("beetroot_soup");
	public static final class_1792 field_8544 = item("cooked_chicken");
	public static final class_1792 field_8551 = item("dried_kelp");
	public static final class_1792 field_8567 = item("potato");
	public static final class_1792 field_8699 = item("iron_shovel");
	public static final class_1792 field_8726 = item("chicken");
	public static final class_1792 field_8741 = item("pumpkin_pie");
	public static final class_1792 field_8748 = item("mutton");
	public static final class_1792 field_8752 = item("cooked_rabbit");
	public static final class_1792 field_8833 = item("elytra");
	/**
	 * Each item here gets the base item class and default settings, unlike Minecraft, where foods,
	 * shovels, the bow and elytra have their own classes or settings.
	 */
	private static class_1792 item(String id) { return register(id, new class_1792(new class_1792.class_1793())); }
	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }
	public static final class_1792 field_8370 = item("leather_boots");
}
