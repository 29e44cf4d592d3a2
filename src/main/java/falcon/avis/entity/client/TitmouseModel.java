/*
 * Defines the titmouse's shape and poses it each frame. getTexturedModelData builds, on a 32 by 32
 * texture, a root "titmouse" part holding a head, a leg and a body that carries the tail and both
 * wings. The constructor resolves those names into fields. Each frame method_2819 resets the pose,
 * aims the head, and if the entity reports flying plays the flight cycle and tips the whole bird
 * forward. Idle and pecking animations come from the entity's states.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.TitmouseEntity;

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

public class TitmouseModel<T extends TitmouseEntity> extends class_5597<T> {
	private final class_630 titmouse;
	private final class_630 head;
	private final class_630 body;
	private final class_630 tail;
	private final class_630 left_wing;
	private final class_630 right_wing;
	private final class_630 leg;

	/**
	 * tail and both wings are fetched from body and leg from the root, matching where
	 * getTexturedModelData attached them.
	 */
	public TitmouseModel(class_630 root) {
		this.titmouse = root.method_32086("titmouse");
		this.head = titmouse.method_32086("head");
		this.body = titmouse.method_32086("body");
		this.tail = body.method_32086("tail");
		this.left_wing = body.method_32086("left_wing");
		this.right_wing = body.method_32086("right_wing");
		this.leg = titmouse.method_32086("leg");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// Root pivot that places the whole bird; the child offsets below are relative to it.
		class_5610 titmouse = modelPartData.method_32117("titmouse", class_5606.method_32108(), class_5603.method_32090(0.045F, 17.7429F, 0.4577F));

		// Three cubes share the head's pivot, so they turn together when setHeadAngles sets its
		// pitch and yaw.
		class_5610 head = titmouse.method_32117("head", class_5606.method_32108().method_32101(16, 20).method_32098(-0.5F, -0.5F, -2.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
		.method_32101(20, 20).method_32098(-0.5F, 0.5F, -3.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
		.method_32101(14, 0).method_32098(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-0.045F, -2.7429F, -0.7077F));

		// Turned 1.5708 radians (90 degrees) about y, so this flat 3x3x1 cube faces sideways.
		head.method_32117("cube_r1", class_5606.method_32108().method_32101(8, 20).method_32098(-1.5F, -1.5F, -0.55F, 3.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.5F, -2.75F, 0.0F, 0.0F, 1.5708F, 0.0F));

		class_5610 body = titmouse.method_32117("body", class_5606.method_32108(), class_5603.method_32090(-0.045F, 0.7571F, 0.5423F));

		// Body and tail cubes are both pitched 0.2618 radians (15 degrees), so the tail keeps the
		// body's slant.
		body.method_32117("cube_r2", class_5606.method_32108().method_32101(0, 0).method_32098(-1.5F, -2.5F, -2.0F, 3.0F, 5.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.3F, -0.5F));

		tail.method_32117("cube_r3", class_5606.method_32108().method_32101(8, 16).method_32098(-0.5F, 1.5F, 2.1F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.2618F, 0.0F, 0.0F));

		// Left wing pivot sits at y -2.75 and its cube at +2.75; the right uses -3 and +3. In both
		// cases the cube ends up level with the body's pivot.
		class_5610 left_wing = body.method_32117("left_wing", class_5606.method_32108(), class_5603.method_32090(2.0F, -2.75F, -0.25F));

		left_wing.method_32117("cube_r4", class_5606.method_32108().method_32101(0, 16).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 5.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(1.0F, 2.75F, 0.0F, 0.3491F, 0.0F, 0.0F));

		class_5610 right_wing = body.method_32117("right_wing", class_5606.method_32108(), class_5603.method_32090(-2.0F, -3.0F, -0.25F));

		right_wing.method_32117("cube_r5", class_5606.method_32108().method_32101(14, 12).method_32098(-1.5F, -2.5F, -1.0F, 1.0F, 5.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(1.0F, 3.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		// Pivot x 6.955 plus a cube starting at -8.5 puts the leg block at about -1.5 to 1.5,
		// centred on the bird; cube_r6 at -7 lands near x 0 too.
		class_5610 leg = titmouse.method_32117("leg", class_5606.method_32108().method_32101(0, 9).method_32098(-8.5F, 0.0F, -4.0F, 3.0F, 3.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(6.955F, 2.9571F, 2.0423F));

		leg.method_32117("cube_r6", class_5606.method_32108().method_32101(14, 6).method_32098(-1.5F, -2.5F, -1.0F, 3.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(-7.0F, 1.3F, -1.5F, -0.2182F, 0.0F, 0.0F));
		// Texture offsets used above must fall within this 32 by 32 sheet.
		return class_5607.method_32110(modelData, 32, 32);
	}

	@Override
	public void method_2819(TitmouseEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Clears last frame's pose before anything below sets angles.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);

		// The flight cycle is timed by ageInTicks times 0.65 with amount 1, so flapping runs
		// continuously regardless of ground movement. The root is pitched 1.3089969 radians (75
		// degrees). When not flying, the reset above restores the default pitch.
		if (entity.isFlying) {
			this.method_48741(AvisAnimation.bird_fly, ageInTicks * 0.65f, 1, 2, 2.5f);
			this.titmouse.field_3654 = 1.3089969f;
		}

		// Idle and peck are updated on every frame, flying or not.
		this.method_43782(entity.idleState, AvisAnimation.bird_idle, ageInTicks, 1f);
		this.method_43782(entity.peckState, AvisAnimation.bird_eat, ageInTicks, 1f);
	}

	/**
	 * Same limits as the other models: yaw -30..30, pitch -25..45, converted with pi/180. Example:
	 * a yaw of 40 becomes 30, about 0.524 radians.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30f, 30f);
		pitch = class_3532.method_15363(pitch, -25.0f, 45.0f);
		this.head.field_3654 = pitch * 0.017453292f;
		this.head.field_3675 = yaw * 0.017453292f;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Drawing the root draws the whole tree.
		titmouse.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return titmouse;
	}
}
