/*
 * Builds and animates a dragonfly model of one spine box carrying two wing boxes, all under a root
 * part registered as butterfly. The constructor stores the spine part in the field head, so
 * setHeadAngles turns the spine and both wings attached to it. Each frame method_2819 runs a pass
 * over the tree, applies those angles, then plays AvisAnimation.dragon_fly driven by ageInTicks
 * scaled by 1.25.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.DragonflyEntity;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class DragonflyModel<T extends DragonflyEntity> extends class_5597<T> {
	private final class_630 dragonfly;
	private final class_630 head;
	private final class_630 left_wing;
	private final class_630 right_wing;

	/**
	 * These lookups use the names registered in getTexturedModelData, "butterfly" and "spine", not
	 * the field names.
	 */
	public DragonflyModel(class_630 root) {
		this.dragonfly = root.method_32086("butterfly");
		this.head = this.dragonfly.method_32086("spine");
		this.left_wing = this.head.method_32086("left_wing");
		this.right_wing = this.head.method_32086("right_wing");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		class_5610 butterfly = modelPartData.method_32117("butterfly", class_5606.method_32108(), class_5603.method_32090(4.0F, 24.0F, -1.0F));

		class_5610 spine = butterfly.method_32117("spine", class_5606.method_32108().method_32101(0, 16).method_32098(-4.0F, -2.0F, -3.0F, 1.0F, 1.0F, 6.0F,
				new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// Relative to the spine pivot, the left wing spans x -8..-4 (pivot -4, box -4..0), the
		// spine -4..-3, and the right wing -3..1 (pivot -3, box 0..4), so the wings meet the
		// spine's edges.
		spine.method_32117("left_wing", class_5606.method_32108().method_32101(0, 0).method_32098(-4.0F, 0.0F, -2.0F, 4.0F, 2.0F, 6.0F,
				new class_5605(0.0F)), class_5603.method_32090(-4.0F, -2.0F, 0.0F));

		spine.method_32117("right_wing", class_5606.method_32108().method_32101(0, 8).method_32098(0.0F, 0.0F, -2.0F, 4.0F, 2.0F, 6.0F,
				new class_5605(0.0F)), class_5603.method_32090(-3.0F, -2.0F, 0.0F));
		return class_5607.method_32110(modelData, 32, 32);
	}

	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);

		// Speed comes from time alone: at ageInTicks 40 the animation receives 50, with amount
		// fixed at 1.
		this.method_48741(AvisAnimation.dragon_fly, ageInTicks * 1.25f, 1, 2f, 2.5f);
	}

	/**
	 * Bounds and converts angles just like the bird and deer models, but here they rotate the
	 * spine, so the whole body with both wings follows the look direction.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);

		this.head.field_3654 = pitch * 0.017453292F;
		this.head.field_3675 = yaw * 0.017453292F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		dragonfly.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return dragonfly;
	}
}
