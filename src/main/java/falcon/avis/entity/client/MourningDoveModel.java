/*
 * Builds and animates the mourning dove's part tree. getTexturedModelData lays out the parts and
 * their cubes on a 64 by 64 texture, and the constructor fetches the same parts again by name from
 * the baked root. Each frame, method_2819 first runs method_41923 over every part, then writes
 * clamped head angles, then applies the flight, idle and peck animations from AvisAnimation.
 * method_2828 draws the whole model through the single mourning_dove root.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.MourningDoveEntity;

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

public class MourningDoveModel<T extends MourningDoveEntity> extends class_5597<T> {
	/**
	 * Root of the tree. method_32008 returns it and method_2828 renders only it, so every other
	 * part has to be added beneath it.
	 */
	private final class_630 mourning_dove;
	private final class_630 legs;
	private final class_630 body;
	private final class_630 tail;
	private final class_630 leftwing;
	private final class_630 rightwing;
	private final class_630 head;
	private final class_630 neck;
	private final class_630 head2;

	/**
	 * Each lookup is made on the parent the part was added under in getTexturedModelData: tail and
	 * both wings under body, neck and head2 under head. Renaming or moving a part therefore has to
	 * be done in both places. The cube_r parts are never fetched.
	 */
	public MourningDoveModel(class_630 root) {
		this.mourning_dove = root.method_32086("mourning_dove");
		this.legs = mourning_dove.method_32086("legs");
		this.body = mourning_dove.method_32086("body");
		this.tail = body.method_32086("tail");
		this.leftwing = body.method_32086("leftwing");
		this.rightwing = body.method_32086("rightwing");
		this.head = mourning_dove.method_32086("head");
		this.neck = head.method_32086("neck");
		this.head2 = head.method_32086("head2");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		class_5610 mourning_dove = modelPartData.method_32117("mourning_dove", class_5606.method_32108(),
				class_5603.method_32090(0.0F, 18.0F, -1.5F));

		mourning_dove.method_32117("legs", class_5606.method_32108().method_32101(0, 22).method_32098(-3.0F, -0.5F,
				-4.5F, 6.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 2.5F, 1.5F));

		// body holds no cubes of its own; its shape comes from cube_r1. It is also the parent of
		// the tail and both wings, so those three sit beneath it in the tree.
		class_5610 body = mourning_dove.method_32117("body", class_5606.method_32108(),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		body.method_32117("cube_r1",
				class_5606.method_32108().method_32101(0, 0).method_32098(-2.0F, -2.5F, -4.5F, 4.0F, 5.0F, 9.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.5672F, 0.0F, 0.0F));

		class_5610 tail = body.method_32117("tail", class_5606.method_32108(),
				class_5603.method_32090(0.0F, 0.25F, 4.75F));

		tail.method_32117("cube_r2",
				class_5606.method_32108().method_32101(0, 14).method_32098(-2.0F, -2.5F, -0.5F, 4.0F, 1.0F, 7.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 2.5F, -0.75F, -0.6545F, 0.0F, 0.0F));

		// The wings share one rotation and have pivots mirrored at x -2 and x 2. Their child cubes
		// reuse the same sizes and rotations and differ only in texture coordinates and a one unit
		// shift in x.
		class_5610 leftwing = body.method_32117("leftwing", class_5606.method_32108(),
				class_5603.method_32091(-2.0F, -2.0F, -4.0F, 1.0908F, 0.0F, 0.0F));

		leftwing.method_32117("cube_r3",
				class_5606.method_32108().method_32101(26, 6).method_32098(-2.0F, -2.5F, -4.5F, 1.0F, 3.0F, 4.0F, new class_5605(0.0F)),
				class_5603.method_32091(1.0F, 10.4715F, 0.073F, -1.5708F, 0.0F, 0.0F));

		leftwing.method_32117("cube_r4",
				class_5606.method_32108().method_32101(22, 14).method_32098(-2.0F, -2.5F, -4.5F, 1.0F, 5.0F, 6.0F, new class_5605(0.0F)),
				class_5603.method_32091(1.0F, 4.4715F, 0.073F, -1.5708F, 0.0F, 0.0F));

		class_5610 rightwing = body.method_32117("rightwing", class_5606.method_32108(),
				class_5603.method_32091(2.0F, -2.0F, -4.0F, 1.0908F, 0.0F, 0.0F));

		rightwing.method_32117("cube_r5",
				class_5606.method_32108().method_32101(0, 30).method_32098(-2.0F, -2.5F, -4.5F, 1.0F, 3.0F, 4.0F, new class_5605(0.0F)),
				class_5603.method_32091(2.0F, 10.4715F, 0.073F, -1.5708F, 0.0F, 0.0F));

		rightwing.method_32117("cube_r6",
				class_5606.method_32108().method_32101(20, 25).method_32098(-2.0F, -2.5F, -4.5F, 1.0F, 5.0F, 6.0F, new class_5605(0.0F)),
				class_5603.method_32091(2.0F, 4.4715F, 0.073F, -1.5708F, 0.0F, 0.0F));

		class_5610 head = mourning_dove.method_32117("head", class_5606.method_32108(),
				class_5603.method_32090(0.0F, -1.5F, -3.5F));

		class_5610 neck = head.method_32117("neck", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		neck.method_32117("cube_r7",
				class_5606.method_32108().method_32101(9, 37).method_32098(-2.0F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.5F, 0.0F, 2.0F, -0.3054F, 0.0F, 0.0F));

		// head2 adds three cubes through one chained builder instead of separate cube_r parts, so
		// all three share a single pivot at (0.5, -2.5, 1) under head.
		head.method_32117("head2",
				class_5606.method_32108().method_32101(26, 0).method_32098(-2.0F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F))
						.method_32101(34, 25).method_32098(-1.0F, -1.25F, -4.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)).method_32101(34, 28)
						.method_32098(-1.0F, -1.75F, -3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
				class_5603.method_32090(0.5F, -2.5F, 1.0F));
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2819(MourningDoveEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// This pass over every part from the root comes before anything else in the frame, so the
		// head angles and animations below are always written after it.
		method_32008().method_32088().forEach(class_630::method_41923);

		this.setHeadAngles(netHeadYaw, headPitch);

		// The flight animation plays only while isFlying is true, and it receives ageInTicks times
		// 0.65, so at age 200 it gets 130. The idle and peck states below are applied every frame,
		// whether or not the dove is flying.
		if (entity.isFlying) {
			this.method_48741(AvisAnimation.mourning_dove_fly, ageInTicks * 0.65f, 1f, 2f, 2.5f);
		}

		this.method_43782(entity.idleState, AvisAnimation.mourning_dove_idle, ageInTicks, 1f);
		this.method_43782(entity.peckState, AvisAnimation.mourning_dove_peck, ageInTicks, 1f);

	}

	/**
	 * Clamps yaw to [-30, 30] and pitch to [-25, 45] degrees, then converts to radians. A yaw of
	 * 50 becomes 30, stored in field_3675 as about 0.5236; a pitch of -40 becomes -25, stored in
	 * field_3654 as about -0.4363.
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
		mourning_dove.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return mourning_dove;
	}

}
