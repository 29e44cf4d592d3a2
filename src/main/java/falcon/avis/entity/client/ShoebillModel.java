/*
 * Defines the shoebill's jointed shape and poses it each frame. getTexturedModelData builds a part
 * tree on a 64 by 64 texture. The root "shoebill" part holds a body, which carries both wings and
 * both legs, and a head. The constructor looks up the same names so the head can be turned
 * directly. Each frame method_2819 resets the pose, aims the head, then applies the walk and
 * attack animations from AvisAnimation; rendering and the root accessor both go through the single
 * "shoebill" part.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.ShoebillEntity;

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

public class ShoebillModel<T extends ShoebillEntity> extends class_5597<T> {
	/**
	 * Of these handles only head is changed in this class, by setHeadAngles; the others are
	 * resolved so the part tree is available by field.
	 */
	private final class_630 shoebill;
	private final class_630 body;
	private final class_630 left_wing;
	private final class_630 right_wing;
	private final class_630 left_leg;
	private final class_630 right_leg;
	private final class_630 head;

	/**
	 * Names must match those registered in getTexturedModelData, and so must the nesting: wings
	 * and legs are looked up on body, not on the root, because that is where they were added.
	 */
	public ShoebillModel(class_630 root) {
		this.shoebill = root.method_32086("shoebill");
		this.body = shoebill.method_32086("body");
		this.left_wing = body.method_32086("left_wing");
		this.right_wing = body.method_32086("right_wing");
		this.left_leg = body.method_32086("left_leg");
		this.right_leg = body.method_32086("right_leg");
		this.head = shoebill.method_32086("head");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// Root part with no cubes of its own; its pivot offsets the whole bird, and every other
		// part sits beneath it so a single render call draws everything.
		class_5610 shoebill = modelPartData.method_32117("shoebill", class_5606.method_32108(), class_5603.method_32090(0.0F, 5.5F, -1.6F));

		class_5610 body = shoebill.method_32117("body", class_5606.method_32108(), class_5603.method_32090(2.25F, 16.5F, 0.6F));

		// cube_r1 and cube_r2 differ only in pitch, 0.3927 and 0.6981 radians (about 22.5 and 40
		// degrees), which tilts the torso pieces forward by different amounts.
		body.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 30).method_32098(-1.0F, -3.0F, -1.0F, 2.0F, 5.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(-2.25F, -10.0F, -1.0F, 0.3927F, 0.0F, 0.0F));

		body.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 0).method_32098(-2.0F, -2.0F, -2.0F, 4.0F, 7.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32091(-2.25F, -8.0F, 0.0F, 0.6981F, 0.0F, 0.0F));

		// Wings are empty pivots placed 4 units apart on x (-4.25 and -0.25), each holding a cube
		// pitched 0.8727 radians, about 50 degrees.
		class_5610 left_wing = body.method_32117("left_wing", class_5606.method_32108(), class_5603.method_32090(-4.25F, -10.0F, 0.0F));

		left_wing.method_32117("cube_r3", class_5606.method_32108().method_32101(12, 20).method_32098(1.0F, -2.0F, -2.0F, 1.0F, 7.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(-2.0F, 2.0F, 0.0F, 0.8727F, 0.0F, 0.0F));

		class_5610 right_wing = body.method_32117("right_wing", class_5606.method_32108(), class_5603.method_32090(-0.25F, -10.0F, 0.0F));

		right_wing.method_32117("cube_r4", class_5606.method_32108().method_32101(22, 20).method_32098(1.0F, -2.0F, -2.0F, 1.0F, 7.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(-1.0F, 2.0F, 0.0F, 0.8727F, 0.0F, 0.0F));

		body.method_32117("left_leg", class_5606.method_32108().method_32101(18, 0).method_32098(-1.0F, -1.0F, -4.0F, 2.0F, 6.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-3.5F, -3.0F, 2.0F));

		body.method_32117("right_leg", class_5606.method_32108().method_32101(0, 20).method_32098(-1.0F, -1.0F, -4.0F, 2.0F, 6.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0F, -3.0F, 2.0F));

		// Head hangs from the root rather than from body, so anything that moves body leaves the
		// head where it is.
		class_5610 head = shoebill.method_32117("head", class_5606.method_32108().method_32101(0, 12).method_32098(-2.0F, -3.0F, -1.2104F, 4.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 4.5F, -1.1896F));

		head.method_32117("cube_r5", class_5606.method_32108().method_32101(10, 31).method_32098(-2.0F, -1.0F, 1.0F, 4.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -4.5F, 1.1896F, -0.3491F, 0.0F, 0.0F));

		// One part carries two 2x4x2 cubes at x -3 and -4.8, so both share the same pivot and tilt
		// of -0.6981 radians.
		head.method_32117("cube_r6", class_5606.method_32108().method_32101(30, 6).method_32098(-3.0F, -2.0F, 0.0F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F))
		.method_32101(30, 0).method_32098(-4.8F, -2.0F, 0.0F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(2.9F, 0.2F, -2.4604F, -0.6981F, 0.0F, 0.0F));
		// Texture offsets used above, such as (30, 6) and (10, 31), are positions on this 64 by 64
		// sheet.
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2819(ShoebillEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Returns every part to its default pose first; without this, angles from the previous
		// frame would carry into this one.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);
		// Driven by limbSwing and limbSwingAmount rather than time, so the walk's pace follows the
		// entity's movement.
		this.method_48741(AvisAnimation.shoebill_walk, limbSwing, limbSwingAmount, 2, 2.5f);
		// Attack is timed by ageInTicks from the entity's attackState and runs after the walk, so
		// its changes are applied last.
		this.method_43782(entity.attackState, AvisAnimation.shoebill_attack, ageInTicks, 1f);
	}

	/**
	 * Limits yaw to -30..30 and pitch to -25..45, then converts degrees to radians with
	 * 0.017453292 (pi/180). Example: a pitch of 60 is cut to 45 and becomes about 0.785 radians; a
	 * yaw of -10 passes through as about -0.175.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30f, 30f);
		pitch = class_3532.method_15363(pitch, -25.0f, 45.0f);
		this.head.field_3654 = pitch * 0.017453292f;
		this.head.field_3675 = yaw * 0.017453292f;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Only the root is rendered; its children are drawn through it, using the caller's light,
		// overlay and color.
		shoebill.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return shoebill;
	}
}
