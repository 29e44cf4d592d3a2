// Stand-in for Minecraft's class_2246 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2246 {
	// plain instances under their ids (one the code gives no name for is named after its field): the stand-in has no vanilla block behaviour
	private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()) { @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); } });
	/**
	 * Grass block here is a plain block that does not implement class_2256, unlike Minecraft's
	 * grass block, which can be fertilized.
	 */
	public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()) { @Override public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15785(); } });
	/**
	 * Oak log here has no axis property, unlike Minecraft's oak log, which is a pillar block with
	 * one.
	 */
	public static final class_2248 field_10431 = register("oak_log", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_23862 = register("field_23862", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10362 = register("farmland", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_9989 = register("mossy_cobblestone", new class_2248(class_4970.class_2251.method_9637()));
	/**
	 * Moss block here does not implement class_2256, unlike Minecraft's moss block, which can be
	 * fertilized.
	 */
	public static final class_2248 field_28681 = register("moss_block", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_27879 = register("powder_snow", new class_2248(class_4970.class_2251.method_9637()));
	/**
	 * Chain here has no axis or waterlogged property, though Minecraft's chain block has both.
	 */
	public static final class_2248 field_23985 = register("chain", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10445 = register("cobblestone", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10369 = register("structure_void", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
	static {
		class_3481.field_29822.members.addAll(java.util.List.of(field_10566, field_10219, field_10253));
		class_3481.field_15475.members.add(field_10431);
	}
}
