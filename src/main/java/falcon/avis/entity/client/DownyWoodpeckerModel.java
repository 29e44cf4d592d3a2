/*
 * Builds and animates a small bird model whose head, body and two legs hang from one root, with
 * the tail and both wings nested under body so they follow it. Most boxes sit in cube_r children
 * that carry a fixed rotation, such as 0.2618 radians (15 degrees) for the body, so the named
 * parent parts have no rotation of their own. Each frame method_2819 runs a pass over the tree,
 * sets head angles, plays a flying cycle and a forward tilt while entity.isFlying holds, and
 * always applies the peck animation driven by entity.peckState.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.DownyWoodpeckerEntity;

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

public class DownyWoodpeckerModel<T extends DownyWoodpeckerEntity> extends class_5597<T> {
	private final class_630 downy_woodpecker;
	private final class_630 head;
	private final class_630 body;
	private final class_630 tail;
	private final class_630 left_wing;
	private final class_630 right_wing;
	private final class_630 left_leg;
	private final class_630 right_leg;

	public DownyWoodpeckerModel(class_630 root) {
		this.downy_woodpecker = root.method_32086("downy_woodpecker");
		this.head = this.downy_woodpecker.method_32086("head");
		this.body = this.downy_woodpecker.method_32086("body");
		this.tail = this.body.method_32086("tail");
		this.left_wing = this.body.method_32086("left_wing");
		this.right_wing = this.body.method_32086("right_wing");
		this.left_leg = this.downy_woodpecker.method_32086("left_leg");
		this.right_leg = this.downy_woodpecker.method_32086("right_leg");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// The root's odd pivot decimals are cancelled by its children. For example, head's x of
		// -0.045 brings it back to 0, and the legs' -1.045 and 0.955 land at -1 and 1.
		class_5610 downy_woodpecker = modelPartData.method_32117("downy_woodpecker", class_5606.method_32108(), class_5603.method_32090(0.045F, 17.7429F, 0.4577F));

		// Three boxes in one builder, each preceded by its own texture offset: two small front
		// boxes at z -2.5 and -3.5, and a 3x3x3 block behind them.
		downy_woodpecker.method_32117("head", class_5606.method_32108().method_32101(10, 16).method_32098(-0.5F, -1.5F, -2.5F, 1.0F, 2.0F, 1.0F,
				new class_5605(0.0F)).method_32101(10, 19).method_32098(-0.5F, -0.5F, -3.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(14, 0).method_32098(-1.5F, -2.5F, -1.5F, 3.0F, 3.0F, 3.0F,
				new class_5605(0.0F)), class_5603.method_32090(-0.045F, -1.7429F, -0.7077F));

		// body has no boxes of its own; its shape is the rotated cube_r1 child.
		class_5610 body = downy_woodpecker.method_32117("body", class_5606.method_32108(), class_5603.method_32090(-0.045F, 0.7571F, 0.5423F));

		body.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 0).method_32098(-1.5F, -2.5F, -2.0F, 3.0F, 5.0F, 4.0F,
				new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.3F, -0.5F));

		tail.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 22).method_32098(-1.5F, 1.5F, 2.1F, 2.0F, 4.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32091(0.5F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// The wing pivots differ in y (-2.75 and -3.0), but cube_r3 and cube_r4 add back 2.75 and
		// 3.0. Both wing boxes therefore land at body's height while pivoting from different
		// points.
		class_5610 left_wing = body.method_32117("left_wing", class_5606.method_32108(), class_5603.method_32090(2.0F, -2.75F, -0.25F));

		left_wing.method_32117("cube_r3", class_5606.method_32108().method_32101(14, 6).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 5.0F, 3.0F,
				new class_5605(0.0F)), class_5603.method_32091(1.0F, 2.75F, 0.0F, 0.3491F, 0.0F, 0.0F));

		class_5610 right_wing = body.method_32117("right_wing", class_5606.method_32108(), class_5603.method_32090(-2.0F, -3.0F, -0.25F));

		right_wing.method_32117("cube_r4", class_5606.method_32108().method_32101(14, 14).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 5.0F, 3.0F,
				new class_5605(0.0F)), class_5603.method_32091(1.0F, 3.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// Both legs use the same texture offsets, (8, 24) and then (23, 15) for their cube_r
		// children, so they read the same region of the sheet.
		class_5610 left_leg = downy_woodpecker.method_32117("left_leg", class_5606.method_32108().method_32101(8, 24).method_32098(-0.5F, -0.3F, -3.0F, 1.0F, 3.0F, 4.0F,
				new class_5605(0.0F)), class_5603.method_32090(-1.045F, 3.2571F, 1.0423F));

		left_leg.method_32117("cube_r5", class_5606.method_32108().method_32101(23, 15).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 4.0F, 2.0F,
				new class_5605(0.0F)), class_5603.method_32091(1.0F, 1.0F, -0.5F, -0.2182F, 0.0F, 0.0F));

		class_5610 right_leg = downy_woodpecker.method_32117("right_leg", class_5606.method_32108().method_32101(8, 24).method_32098(-0.5F, -0.3F, -3.0F, 1.0F, 3.0F, 4.0F,
				new class_5605(0.0F)), class_5603.method_32090(0.955F, 3.2571F, 1.0423F));

		right_leg.method_32117("cube_r6", class_5606.method_32108().method_32101(23, 15).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 4.0F, 2.0F,
				new class_5605(0.0F)), class_5603.method_32091(1.0F, 1.0F, -0.5F, -0.2182F, 0.0F, 0.0F));
		// The sheet is 32x32, half the deer's, so every offset above must stay inside it.
		return class_5607.method_32110(modelData, 32, 32);
	}

	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The pass over every part comes before the head angles, the flight tilt and the peck
		// animation, which all write into the tree afterwards.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);

		// The flight cycle takes ageInTicks scaled by 0.65 (at ageInTicks 100 it receives 65) with
		// a fixed amount of 1. Nothing in this branch removes the tilt when isFlying turns false;
		// the pass at the top of the method handles the next frame.
		if (entity.isFlying) {
			this.method_48741(AvisAnimation.woodpecker_fly, ageInTicks * 0.65f, 1, 2f, 2.5f);
			// tilt the whole bird forward by 75 degrees while flying
			this.downy_woodpecker.field_3654 = 1.3089969F;
		}
		// Runs whether or not the bird is flying, after the flight code, using peckState and
		// unscaled ageInTicks.
		this.method_43782(entity.peckState, AvisAnimation.woodpecker_peck, ageInTicks, 1f);
	}

	/**
	 * Same conversion as the deer: yaw bounded to -30..30 and pitch to -25..45, then multiplied by
	 * π/180, so a yaw of -50 becomes -30 and then about -0.524 radians.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);

		this.head.field_3654 = pitch * 0.017453292F;
		this.head.field_3675 = yaw * 0.017453292F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		downy_woodpecker.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		// The same root that method_2828 draws and method_2819 iterates over.
		return downy_woodpecker;
	}
}
