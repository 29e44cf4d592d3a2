/*
 * Builds and animates a deer model that holds two complete bodies, a small one and a large one,
 * under one root part. getTexturedModelData declares the part tree with its boxes, texture offsets
 * and pivots, and the constructor looks up each part by the same string names, so the two must
 * agree. Every frame method_2819 runs a pass over the whole tree, sets head angles, enables one
 * body and disables the other according to entity.method_6109(), and plays the matching walk
 * animation. method_2828 draws only from the root, so whichever subtree is enabled is what
 * appears.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.DeerEntity;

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

public class DeerModel<T extends DeerEntity> extends class_5597<T> {
	/**
	 * Root of the tree: baby_deer and adult_deer both hang from it, so method_2828 and
	 * method_32008 work through this one part.
	 */
	private final class_630 deer;
	private final class_630 baby_deer;
	/**
	 * The baby body's part; the four baby legs are its children, so they move with it.
	 */
	private final class_630 body;
	private final class_630 front_left_leg;
	private final class_630 front_right_leg;
	private final class_630 back_left_leg;
	private final class_630 back_right_leg;
	private final class_630 head;
	private final class_630 adult_deer;
	/**
	 * The adult counterpart of body: fields ending in 2 belong to the adult_deer subtree, the
	 * others to baby_deer.
	 */
	private final class_630 body2;
	private final class_630 front_left_leg2;
	private final class_630 front_right_leg2;
	private final class_630 back_left_leg2;
	private final class_630 back_right_leg2;
	private final class_630 head2;

	/**
	 * The lookup chain follows the nesting in getTexturedModelData: legs are fetched from body and
	 * body2, not from the root, because that is where they were attached, and each string must
	 * match the registered name exactly.
	 */
	public DeerModel(class_630 root) {
		this.deer = root.method_32086("deer");
		this.baby_deer = this.deer.method_32086("baby_deer");
		this.body = this.baby_deer.method_32086("body");
		this.front_left_leg = this.body.method_32086("front_left_leg");
		this.front_right_leg = this.body.method_32086("front_right_leg");
		this.back_left_leg = this.body.method_32086("back_left_leg");
		this.back_right_leg = this.body.method_32086("back_right_leg");
		this.head = this.baby_deer.method_32086("head");
		this.adult_deer = this.deer.method_32086("adult_deer");
		this.body2 = this.adult_deer.method_32086("body2");
		this.front_left_leg2 = this.body2.method_32086("front_left_leg2");
		this.front_right_leg2 = this.body2.method_32086("front_right_leg2");
		this.back_left_leg2 = this.body2.method_32086("back_left_leg2");
		this.back_right_leg2 = this.body2.method_32086("back_right_leg2");
		this.head2 = this.adult_deer.method_32086("head2");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// The root pivot sits 14 units down on y, and every child pivot below is relative to it,
		// so changing it moves both bodies together.
		class_5610 deer = modelPartData.method_32117("deer", class_5606.method_32108(), class_5603.method_32090(0.0F, 14.0F, 0.0F));

		class_5610 baby_deer = deer.method_32117("baby_deer", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 1.0F));

		// Two boxes share one builder. Each method_32101 offset comes right before the
		// method_32098 box it goes with, so (14, 18) belongs to the 1x2x1 box and (0, 0) to the
		// 3x3x7 trunk.
		class_5610 body = baby_deer.method_32117("body", class_5606.method_32108().method_32101(14, 18).method_32098(-1.0F, 1.25F, 1.75F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
				.method_32101(0, 0).method_32098(-2.0F, 2.5F, -5.25F, 3.0F, 3.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.5F, 0.75F));

		// The four baby legs are 1x4x1 boxes pivoted at y 5.5 under body. Front pivots sit at x -2
		// and 2 and back pivots at -1.5 and 1.25, with each box's x origin shifted to offset its
		// pivot.
		body.method_32117("front_left_leg", class_5606.method_32108().method_32101(6, 16).method_32098(0.0F, 0.0F, -1.0F, 1.0F, 4.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32090(-2.0F, 5.5F, -3.75F));

		body.method_32117("front_right_leg", class_5606.method_32108().method_32101(12, 10).method_32098(-2.0F, 0.0F, -1.0F, 1.0F, 4.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32090(2.0F, 5.5F, -3.75F));

		body.method_32117("back_left_leg", class_5606.method_32108().method_32101(16, 10).method_32098(-0.5F, 0.0F, -1.0F, 1.0F, 4.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32090(-1.5F, 5.5F, 2.25F));

		body.method_32117("back_right_leg", class_5606.method_32108().method_32101(10, 18).method_32098(-1.25F, 0.0F, -1.0F, 1.0F, 4.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32090(1.25F, 5.5F, 2.25F));

		class_5610 head = baby_deer.method_32117("head", class_5606.method_32108().method_32101(0, 10).method_32098(-1.5F, -2.0F, -2.5F, 3.0F, 3.0F, 3.0F,
				new class_5605(0.0F)).method_32101(19, 18).method_32098(-1.0F, 0.0F, -3.5F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(-0.5F, 2.0F, -3.0F));

		// method_32091 takes three more values than method_32090: rotations in radians. Here
		// -0.2606 is about -14.9 degrees; cube_r2 uses a similar but not mirrored set.
		head.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 16).method_32098(-1.0F, -1.0F, 0.25F, 2.0F, 2.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32091(-2.25F, -2.3F, -1.0F, -0.2606F, 0.1972F, -0.1905F));

		head.method_32117("cube_r2", class_5606.method_32108().method_32101(12, 15).method_32098(-1.0F, -1.0F, 0.25F, 2.0F, 2.0F, 1.0F,
				new class_5605(0.0F)), class_5603.method_32091(2.25F, -2.3F, -1.0F, -0.2706F, -0.2527F, 0.2001F));

		// The adult subtree's pivot is zero, so it shares the root's position; the baby subtree is
		// pushed 1 unit along z instead.
		class_5610 adult_deer = deer.method_32117("adult_deer", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// The adult trunk is 6x5x11, against the baby's 3x3x7, and uses the same (0, 0) texture
		// offset on the same 64x64 sheet.
		class_5610 body2 = adult_deer.method_32117("body2", class_5606.method_32108().method_32101(34, 5).method_32098(-1.0F, -2.5F, 5.25F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F))
				.method_32101(0, 0).method_32098(-3.0F, -1.5F, -5.75F, 6.0F, 5.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, 0.75F));

		body2.method_32117("front_left_leg2", class_5606.method_32108().method_32101(24, 28).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F,
				new class_5605(0.0F)), class_5603.method_32090(-2.0F, 3.5F, -3.75F));

		body2.method_32117("front_right_leg2", class_5606.method_32108().method_32101(16, 28).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F,
				new class_5605(0.0F)), class_5603.method_32090(2.0F, 3.5F, -3.75F));

		body2.method_32117("back_left_leg2", class_5606.method_32108().method_32101(32, 25).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F,
				new class_5605(0.0F)), class_5603.method_32090(-2.0F, 3.5F, 4.25F));

		body2.method_32117("back_right_leg2", class_5606.method_32108().method_32101(32, 16).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F,
				new class_5605(0.0F)), class_5603.method_32090(2.0F, 3.5F, 4.25F));

		// A y pivot of -5 lifts head2 above body2. Its second box (2x2x3 at z -5) sticks out in
		// front of the 4x7x4 main box.
		class_5610 head2 = adult_deer.method_32117("head2", class_5606.method_32108().method_32101(0, 28).method_32098(-2.0F, -3.0F, -2.0F, 4.0F, 7.0F, 4.0F,
				new class_5605(0.0F)).method_32101(34, 0).method_32098(-1.0F, -1.0F, -5.0F, 2.0F, 2.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -5.0F, -4.0F));

		// cube_r3 and cube_r4 are not exact mirrors: their yaws are -0.4363 (-25 degrees) and
		// 0.5672 (32.5 degrees), while their rolls are -0.1745 and 0.1745 (±10 degrees).
		head2.method_32117("cube_r3", class_5606.method_32108().method_32101(16, 16).method_32098(0.0F, -2.0F, 1.0F, 2.0F, 6.0F, 6.0F,
				new class_5605(0.0F)), class_5603.method_32091(-1.8F, -7.0F, -2.75F, 0.0F, -0.4363F, -0.1745F));

		head2.method_32117("cube_r4", class_5606.method_32108().method_32101(0, 16).method_32098(-2.0F, -2.0F, 1.0F, 2.0F, 6.0F, 6.0F,
				new class_5605(0.0F)), class_5603.method_32091(1.5F, -7.0F, -2.75F, 0.0F, 0.5672F, 0.1745F));

		head2.method_32117("cube_r5", class_5606.method_32108().method_32101(34, 13).method_32098(-2.0F, 2.0F, 1.0F, 2.0F, 2.0F, 1.0F,
				new class_5605(0.0F)).method_32101(34, 10).method_32098(-6.0F, 2.0F, 1.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(3.0F, -6.8F, 2.0F, -0.6545F, 0.0F, 0.0F));
		// 64x64 is the texture size the offsets index into. For example, the (34, 13) box of 2x2x1
		// reaches x 34 + 2*(1+2) = 40, still inside the sheet.
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs method_41923 on every part under the root before any angle or animation is applied
		// this frame, so this line must stay first.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);

		// Exactly one subtree has field_3665 set true each frame, chosen by the same method_6109()
		// check that DeerRenderer uses to pick the texture.
		if (entity.method_6109()) {
			this.baby_deer.field_3665 = true;
			this.adult_deer.field_3665 = false;
			// Both branches drive their walk animation from limbSwing and limbSwingAmount with the
			// same 2 and 2.5 arguments; only the animation differs.
			this.method_48741(AvisAnimation.baby_deer_walk, limbSwing, limbSwingAmount, 2f, 2.5f);
		} else {
			this.baby_deer.field_3665 = false;
			this.adult_deer.field_3665 = true;
			this.method_48741(AvisAnimation.deer_walk, limbSwing, limbSwingAmount, 2f, 2.5f);
		}
	}

	/**
	 * Yaw is bounded to -30..30 and pitch to -25..45, then multiplied by 0.017453292 (π/180) to
	 * give radians. A headPitch of 60 becomes 45, then about 0.785. Both head, in the baby
	 * subtree, and head2, in the adult subtree, receive these angles.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);

		this.head.field_3654 = pitch * 0.017453292F;
		this.head.field_3675 = yaw * 0.017453292F;
		this.head2.field_3654 = pitch * 0.017453292F;
		this.head2.field_3675 = yaw * 0.017453292F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		deer.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return deer;
	}
}
