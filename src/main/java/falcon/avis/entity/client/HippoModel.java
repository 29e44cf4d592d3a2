/*
 * Defines the hippo's part tree and poses it each frame from movement and attack state.
 * getTexturedModelData lays out group parts (head, body, tail, legs) that carry only pivots, with
 * the visible boxes in their children. The constructor fetches those parts by name. method_2819
 * resets the pose, aims the head, blends in the walk cycle by limb swing, and plays the attack
 * animation while the entity's attackState is running. The root part renders everything.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.HippoEntity;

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

public class HippoModel<T extends HippoEntity> extends class_5597<T> {
	private final class_630 hippo;
	private final class_630 head;
	private final class_630 noggin;
	private final class_630 snout;
	private final class_630 ear1;
	private final class_630 ear2;
	private final class_630 body;
	private final class_630 fat;
	private final class_630 tail;
	private final class_630 legs;
	private final class_630 RFleg;
	private final class_630 LFleg;
	private final class_630 BRleg;
	private final class_630 BLleg;
	/**
	 * Each lookup name must match a child added in getTexturedModelData. tail_r1 gets no field and
	 * is reached only through tail.
	 */
	public HippoModel(class_630 root) {
		this.hippo = root.method_32086("hippo");
		this.head = this.hippo.method_32086("head");
		this.noggin = this.head.method_32086("noggin");
		this.snout = this.head.method_32086("snout");
		this.ear1 = this.head.method_32086("ear1");
		this.ear2 = this.head.method_32086("ear2");
		this.body = this.hippo.method_32086("body");
		this.fat = this.body.method_32086("fat");
		this.tail = this.body.method_32086("tail");
		this.legs = this.hippo.method_32086("legs");
		this.RFleg = this.legs.method_32086("RFleg");
		this.LFleg = this.legs.method_32086("LFleg");
		this.BRleg = this.legs.method_32086("BRleg");
		this.BLleg = this.legs.method_32086("BLleg");
	}
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// The root sits at y=24 so the feet meet the ground. The legs group stays at 24, each leg
		// pivot is 24-3=21, and its 3-high box spans 21 to 24.
		class_5610 hippo = modelPartData.method_32117("hippo", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

		class_5610 head = hippo.method_32117("head", class_5606.method_32108(), class_5603.method_32090(-0.5F, -6.0F, -2.0F));

		head.method_32117("noggin", class_5606.method_32108().method_32101(0, 15).method_32098(-2.0F, -4.5F, 1.0F, 5.0F, 5.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-0.5F, 2.0F, -4.0F));

		head.method_32117("snout", class_5606.method_32108().method_32101(16, 15).method_32098(-3.0F, -3.5F, -1.0F, 5.0F, 4.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, 2.0F, -5.0F));

		head.method_32117("ear1", class_5606.method_32108().method_32101(20, 27).method_32098(0.0F, -1.5F, 0.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(-2.5F, -2.0F, -2.0F));

		head.method_32117("ear2", class_5606.method_32108().method_32101(24, 27).method_32098(0.0F, -1.5F, 0.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(1.5F, -2.0F, -2.0F));

		class_5610 body = hippo.method_32117("body", class_5606.method_32108(), class_5603.method_32090(-0.5F, -4.5F, -1.0F));

		// The 6x6x9 fat box uses a 2*(6+9)=30 by 9+6=15 texel patch at (0,0). That is why the
		// noggin box starts at v=15 on the 32x32 sheet.
		body.method_32117("fat", class_5606.method_32108().method_32101(0, 0).method_32098(-2.5F, -2.0F, -9.0F, 6.0F, 6.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32090(-0.5F, -2.5F, 8.0F));

		// fat and tail share the same pivot (-0.5, -2.5, 8) inside body.
		class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(-0.5F, -2.5F, 8.0F));

		// The tail box lives in its own child rotated 0.3927 rad (22.5 degrees) about x. The tilt
		// is therefore part of the rest pose, and the per-frame reset keeps it.
		tail.method_32117("tail_r1", class_5606.method_32108().method_32101(16, 27).method_32098(0.0F, -1.0F, 0.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.3927F, 0.0F, 0.0F));

		class_5610 legs = hippo.method_32117("legs", class_5606.method_32108(), class_5603.method_32090(1.5F, 0.0F, 5.5F));

		legs.method_32117("RFleg", class_5606.method_32108().method_32101(16, 22).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-4.0F, -3.0F, -6.0F));

		legs.method_32117("LFleg", class_5606.method_32108().method_32101(24, 22).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -3.0F, -6.0F));

		legs.method_32117("BRleg", class_5606.method_32108().method_32101(0, 23).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-4.0F, -3.0F, 0.0F));

		legs.method_32117("BLleg", class_5606.method_32108().method_32101(8, 23).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -3.0F, 0.0F));
		return class_5607.method_32110(modelData, 32, 32);
	}

	@Override
	public void method_2819(HippoEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Resets all parts first, because angles written in the previous frame stay on the parts.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		setHeadAngles(netHeadYaw, headPitch);
		// The walk cycle is scaled by limbSwingAmount, so at amount 0 a standing hippo shows no
		// stride. The values 2.0 and 2.5 are passed straight to the base class.
		this.method_48741(AvisAnimation.hippo_walk, limbSwing, limbSwingAmount, 2.0f, 2.5f);
		// Advances the attack animation by ageInTicks at speed 1, but only while attackState has
		// been started on the entity.
		this.method_43782(entity.attackState, AvisAnimation.hippo_attack, ageInTicks, 1f);

	}
	/**
	 * Yaw is clamped to ±30 and pitch to -25..45 degrees, then converted to radians. A pitch of 60
	 * stores 45*π/180 ≈ 0.785. Only the head group turns, carrying noggin, snout and both ears
	 * with it.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);

		head.field_3654 = pitch * ((float)Math.PI / 180F);
		head.field_3675 = yaw * ((float)Math.PI / 180F);
	}
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws head, body, tail and legs through the hierarchy.
		hippo.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		// The root is what the reset traversal and the animation calls walk.
		return hippo;
	}
}
