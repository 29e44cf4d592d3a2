/*
 * Builds and poses a four-legged cat model on a 64x64 texture. Abdomen, tail and legs nest under
 * body, while head hangs directly off the root, so head rotation never passes through body. The
 * constructor pulls each named part from the baked root. method_2819 resets the pose each frame,
 * aims the head, blends the walk cycle by limb swing, and runs the attack animation from the
 * entity's attackState. Rendering and animation both start from the root part.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.LionEntity;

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

public class LionModel<T extends LionEntity> extends class_5597<T> {
	private final class_630 mountainlion;
	private final class_630 body;
	private final class_630 abdomen;
	private final class_630 bod1;
	private final class_630 bod2;
	private final class_630 tail;
	private final class_630 tail1;
	private final class_630 tail2;
	private final class_630 legs;
	private final class_630 BRleg;
	private final class_630 BLleg;
	private final class_630 FRleg;
	private final class_630 FLleg;
	private final class_630 head;
	private final class_630 ear1;
	private final class_630 ear2;
	private final class_630 head2;
	/**
	 * Names must match those in getTexturedModelData. The rotated children tail1_r1 and tail2_r1
	 * get no fields and move only with tail1 and tail2.
	 */
	public LionModel(class_630 root) {
		this.mountainlion = root.method_32086("mountainlion");
		this.body = this.mountainlion.method_32086("body");
		this.abdomen = this.body.method_32086("abdomen");
		this.bod1 = this.abdomen.method_32086("bod1");
		this.bod2 = this.abdomen.method_32086("bod2");
		this.tail = this.body.method_32086("tail");
		this.tail1 = this.tail.method_32086("tail1");
		this.tail2 = this.tail.method_32086("tail2");
		this.legs = this.body.method_32086("legs");
		this.BRleg = this.legs.method_32086("BRleg");
		this.BLleg = this.legs.method_32086("BLleg");
		this.FRleg = this.legs.method_32086("FRleg");
		this.FLleg = this.legs.method_32086("FLleg");
		this.head = this.mountainlion.method_32086("head");
		this.ear1 = this.head.method_32086("ear1");
		this.ear2 = this.head.method_32086("ear2");
		this.head2 = this.head.method_32086("head2");
	}
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		class_5610 mountainlion = modelPartData.method_32117("mountainlion", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));

		class_5610 body = mountainlion.method_32117("body", class_5606.method_32108(), class_5603.method_32090(-5.0F, -5.0F, -7.0F));

		// The abdomen pivot (7, -0.5, 9) and the bod1 pivot (-7, 0.5, -9) cancel out. As a result,
		// bod1's box sits relative to body's origin, while bod2 uses the abdomen pivot directly.
		class_5610 abdomen = body.method_32117("abdomen", class_5606.method_32108(), class_5603.method_32090(7.0F, -0.5F, 9.0F));

		// The 8x7x9 bod1 box fills a 2*(8+9)=34 by 9+7=16 patch at (0,0). That is why bod2 starts
		// at v=16 and the BRleg box at u=34.
		abdomen.method_32117("bod1", class_5606.method_32108().method_32101(0, 0).method_32098(1.0F, -7.0F, -1.0F, 8.0F, 7.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32090(-7.0F, 0.5F, -9.0F));

		abdomen.method_32117("bod2", class_5606.method_32108().method_32101(0, 16).method_32098(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(4.5F, -3.75F, 15.75F));

		class_5610 tail1 = tail.method_32117("tail1", class_5606.method_32108(), class_5603.method_32090(0.5F, -0.25F, 0.25F));

		// Each tail segment is an unrotated group holding a rotated box. tail1_r1 tilts 0.8727 rad
		// about x, and tail2_r1 adds yaw and roll as well. Both rotations belong to the rest pose
		// that the per-frame reset restores.
		tail1.method_32117("tail1_r1", class_5606.method_32108().method_32101(24, 37).method_32098(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 4.0F, 4.0F, 0.8727F, 0.0F, 0.0F));

		class_5610 tail2 = tail.method_32117("tail2", class_5606.method_32108(), class_5603.method_32090(0.75F, 4.0F, 3.5F));

		tail2.method_32117("tail2_r1", class_5606.method_32108().method_32101(32, 37).method_32098(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(2.0F, 1.0F, 6.0F, 1.2602F, 0.3297F, -0.2912F));

		// Leg heights trace down to the ground. The root is at 24, body's -5 gives 19, legs' +5
		// gives 24, and each leg pivot's -8 gives 16. Each 8-high box then spans 16 to 24.
		class_5610 legs = body.method_32117("legs", class_5606.method_32108(), class_5603.method_32090(9.0F, 5.0F, 12.0F));

		legs.method_32117("BRleg", class_5606.method_32108().method_32101(34, 0).method_32098(-1.25F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-7.75F, -8.0F, 0.5F));

		legs.method_32117("BLleg", class_5606.method_32108().method_32101(12, 30).method_32098(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-0.5F, -8.0F, 0.5F));

		legs.method_32117("FRleg", class_5606.method_32108().method_32101(28, 26).method_32098(-2.0F, 0.0F, -1.0F, 3.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-7.0F, -8.0F, -11.0F));

		legs.method_32117("FLleg", class_5606.method_32108().method_32101(0, 30).method_32098(-2.0F, 0.0F, -1.0F, 3.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -8.0F, -11.0F));

		// head is added to the root, not to body, and pivots at (-2, -12.5, -10).
		class_5610 head = mountainlion.method_32117("head", class_5606.method_32108(), class_5603.method_32090(-2.0F, -12.5F, -10.0F));

		head.method_32117("ear1", class_5606.method_32108().method_32101(40, 26).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		head.method_32117("ear2", class_5606.method_32108().method_32101(40, 29).method_32098(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(4.0F, 0.0F, 0.0F));

		head.method_32117("head2", class_5606.method_32108().method_32101(28, 16).method_32098(-5.0F, -5.0F, -1.0F, 6.0F, 5.0F, 5.0F, new class_5605(0.0F))
		.method_32101(34, 11).method_32098(-4.0F, -3.0F, -3.0F, 4.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(4.0F, 5.0F, -2.0F));
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2819(LionEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Parts keep last frame's angles, so every part returns to its baked default before
		// anything is posed.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		// Head angles are written after the reset and before the animations run.
		setHeadAngles(netHeadYaw, headPitch);
		this.method_48741(AvisAnimation.lion_walk, limbSwing, limbSwingAmount, 2.0f, 2.5f);
		// attackState is read straight from the entity, so the attack plays only once the entity
		// has started that state. Its progress follows ageInTicks at speed 1.
		this.method_43782(entity.attackState, AvisAnimation.lion_attack, ageInTicks, 1f);

	}
	/**
	 * A yaw of 45 clamps to 30 and is stored as 30*π/180 ≈ 0.524 rad. ear1, ear2 and head2 turn
	 * along with the head group.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);

		head.field_3654 = pitch * ((float)Math.PI / 180F);
		head.field_3675 = yaw * ((float)Math.PI / 180F);
	}
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws body, head and all their children.
		mountainlion.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		// The root is the entry point for both the reset traversal and the animation calls.
		return mountainlion;
	}
}
