// Stand-in for Minecraft's class_572 (host, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
	public final class_630 field_3398;
	public final class_630 field_3394;
	public final class_630 field_3391;
	public final class_630 field_3401;
	public final class_630 field_27433;
	public final class_630 field_3392;
	public final class_630 field_3397;
	/**
	 * These poses start as null here, while the game's start at its empty pose.
	 */
	public class_573 field_3395;
	public class_573 field_3399;
	public class_572(class_630 root) { this(root, class_1921::method_23578); }
	public class_572(class_630 root, java.util.function.Function<class_2960, class_1921> layerFactory) {
		super(layerFactory);
		field_3398 = root.method_32086("head"); field_3394 = root.method_32086("hat"); field_3391 = root.method_32086("body");
		field_3401 = root.method_32086("right_arm"); field_27433 = root.method_32086("left_arm");
		field_3392 = root.method_32086("right_leg"); field_3397 = root.method_32086("left_leg");
	}
	// the biped parts, each an empty box at its pivot
	public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();
		for (String name : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"})
			root.method_32117(name, class_5606.method_32108(), class_5603.method_32090(0.0F, pivotOffsetY, 0.0F));
		return data;
	}
	/**
	 * Sets no angles here, while the game turns the head and limbs from these values.
	 */
	@Override public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {}
	// drawing does nothing in the stand-in
	@Override public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {}
	public enum class_573 {
		field_3403, field_3405
	}
}
