/*
 * Builds and animates a segmented snake whose entire part tree hangs from body. The constructor
 * walks the tree that getTexturedModelData built: from body to head, into the jaw through
 * truehead, then down the tail chain s1 to s6 and the rattle. Each frame, method_2819 runs
 * method_41923 over all parts, sets clamped head angles, plays the walk animation from limb swing
 * and the rattle animation from rattleState. While that state's method_41327 holds, it then
 * pitches body up. method_2828 draws from body.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.RattlesnakeEntity;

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

public class RattlesnakeModel<T extends RattlesnakeEntity> extends class_5597<T> {
	private final class_630 body;
	private final class_630 head;
	private final class_630 truehead;
	private final class_630 jaw;
	private final class_630 s1;
	private final class_630 s2;
	private final class_630 s3;
	private final class_630 s4;
	private final class_630 s5;
	private final class_630 s6;
	private final class_630 rattle;

	public RattlesnakeModel(class_630 root) {
		// Each part is fetched from the parent it was nested under in getTexturedModelData, so a
		// change to a name or a parent must be made in both places.
		this.body = root.method_32086("body");
		this.head = body.method_32086("head");
		this.truehead = head.method_32086("truehead");
		this.jaw = truehead.method_32086("jaw");
		this.s1 = head.method_32086("s1");
		this.s2 = s1.method_32086("s2");
		this.s3 = s2.method_32086("s3");
		this.s4 = s3.method_32086("s4");
		this.s5 = s4.method_32086("s5");
		this.s6 = s5.method_32086("s6");
		this.rattle = s6.method_32086("rattle");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		class_5610 body = modelPartData.method_32117("body", class_5606.method_32108(),
				class_5603.method_32090(0.0F, 24.0F, 3.0F));

		class_5610 head = body.method_32117("head", class_5606.method_32108(),
				class_5603.method_32090(0.0F, -2.0F, -20.0F));

		class_5610 truehead = head.method_32117("truehead",
				class_5606.method_32108().method_32101(12, 33).method_32098(-2.0F, 1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new class_5605(0.0F))
						.method_32101(24, 11).method_32098(-2.0F, -1.0F, -5.0F, 4.0F, 2.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 0.0F));

		truehead
				.method_32117("jaw",
						class_5606.method_32108().method_32101(24, 18).method_32098(-2.0F, -1.0F, -4.0F, 4.0F, 1.0F, 4.0F,
								new class_5605(0.0F)),
						class_5603.method_32090(0.0F, 2.0F, -1.0F));

		// s1 is added under head rather than body, so the whole tail chain down to the rattle sits
		// beneath head in the tree.
		class_5610 s1 = head.method_32117("s1",
				class_5606.method_32108().method_32101(0, 22).method_32098(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 8.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// s1 to s4 are each 8 units long, and s2 to s4 are each pivoted 8 units along z from their
		// parent, so each segment starts where the previous one ends. Relative to head, s2 begins
		// at z 8, s3 at 16 and s4 at 24.
		class_5610 s2 = s1.method_32117("s2",
				class_5606.method_32108().method_32101(24, 0).method_32098(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 8.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 8.0F));

		class_5610 s3 = s2.method_32117("s3",
				class_5606.method_32108().method_32101(0, 0).method_32098(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 8.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 8.0F));

		class_5610 s4 = s3.method_32117("s4",
				class_5606.method_32108().method_32101(0, 11).method_32098(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 8.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 8.0F));

		// From here the tail tapers. s5 is 2 by 2 by 5 and starts at z 32, one unit lower. s6 is 1
		// by 1 by 5 at z 37. The rattle is 2 by 2 by 4 at z 42.
		class_5610 s5 = s4.method_32117("s5",
				class_5606.method_32108().method_32101(24, 23).method_32098(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 1.0F, 8.0F));

		class_5610 s6 = s5.method_32117("s6",
				class_5606.method_32108().method_32101(24, 30).method_32098(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 5.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.0F, 0.0F, 5.0F));

		s6
				.method_32117("rattle",
						class_5606.method_32108().method_32101(0, 33).method_32098(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 4.0F,
								new class_5605(0.0F)),
						class_5603.method_32090(0.0F, 0.0F, 5.0F));
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2819(RattlesnakeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		method_32008().method_32088().forEach(class_630::method_41923);

		this.setHeadAngles(netHeadYaw, headPitch);

		// The walk animation is driven by limbSwing and limbSwingAmount rather than ageInTicks,
		// and the rattle animation is applied after it.
		this.method_48741(AvisAnimation.rattlesnake_walk, limbSwing, limbSwingAmount, 2f, 7f);
		this.method_43782(entity.rattleState, AvisAnimation.rattlesnake_mad, ageInTicks, 1f);
		// raise the body while rattling
		if (entity.rattleState.method_41327()) {
			body.field_3654 = -0.34906584F;
		}
	}

	/**
	 * Uses the same clamps as MourningDoveModel. For example, a pitch of 60 becomes 45 and is
	 * stored as about 0.7854 radians.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);
		this.head.field_3654 = pitch * ((float) Math.PI / 180F);
		this.head.field_3675 = yaw * ((float) Math.PI / 180F);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red,
			float green, float blue, float alpha) {
		body.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return body;
	}

}
