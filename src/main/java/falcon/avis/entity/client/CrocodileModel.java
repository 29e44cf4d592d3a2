/*
 * Builds and poses a single-stage crocodile model. getTexturedModelData declares a crocodile root
 * with head and body, and hangs legs and a three-part tail under body. The constructor fetches
 * those parts by the same names. method_2819 resets the parts listed under the root, turns the
 * head to the look angles, and then applies the walk and attack animations. Drawing and
 * method_32008 both go through the crocodile root.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.city.CrocodileEntity;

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

public class CrocodileModel<T extends CrocodileEntity> extends class_5597<T> {
	private final class_630 crocodile;
	private final class_630 head;
	private final class_630 body;
	private final class_630 back_right_leg;
	private final class_630 back_left_leg;
	private final class_630 front_left_leg;
	private final class_630 front_right_leg;
	private final class_630 tail;
	private final class_630 tail_start;
	private final class_630 tail_middle;
	private final class_630 tail_end;

	/**
	 * The order of lookups matters: body and tail must be assigned before their children are read.
	 * Each name must match one declared in getTexturedModelData.
	 */
	public CrocodileModel(class_630 root) {
		this.crocodile = root.method_32086("crocodile");
		this.head = this.crocodile.method_32086("head");
		this.body = this.crocodile.method_32086("body");
		this.back_right_leg = this.body.method_32086("back_right_leg");
		this.back_left_leg = this.body.method_32086("back_left_leg");
		this.front_left_leg = this.body.method_32086("front_left_leg");
		this.front_right_leg = this.body.method_32086("front_right_leg");
		this.tail = this.body.method_32086("tail");
		this.tail_start = this.tail.method_32086("tail_start");
		this.tail_middle = this.tail.method_32086("tail_middle");
		this.tail_end = this.tail.method_32086("tail_end");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// The root sits at (0, 24, 0), and body adds nothing to that. The head, legs and tail
		// offsets are therefore measured from that point.
		class_5610 crocodile = modelPartData.method_32117("crocodile", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));
		crocodile.method_32117("head", class_5606.method_32108().method_32101(0, 37).method_32098(-4.0F, -2.0F, -5.5F, 7.0F, 4.0F, 6.0F, new class_5605(0.0F)).method_32101(0, 47).method_32098(-3.0F, -1.0F, -11.0F, 5.0F, 3.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, -6.5F, -9.5F));
		class_5610 body = crocodile.method_32117("body", class_5606.method_32108().method_32101(0, 0).method_32098(-5.5F, -8.0F, -10.0F, 11.0F, 5.0F, 20.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		body.method_32117("back_right_leg", class_5606.method_32108().method_32101(22, 47).method_32098(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(6.5F, -7.0F, 6.0F));
		body.method_32117("back_left_leg", class_5606.method_32108().method_32101(34, 47).method_32098(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-7.0F, -7.0F, 6.0F));
		body.method_32117("front_left_leg", class_5606.method_32108().method_32101(54, 35).method_32098(-1.5F, -0.5F, -1.5F, 3.0F, 5.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-7.0F, -4.5F, -5.5F));
		body.method_32117("front_right_leg", class_5606.method_32108().method_32101(46, 47).method_32098(-2.0F, 1.0F, 0.0F, 3.0F, 5.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(7.0F, -6.0F, -7.0F));
		class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(-0.5F, -3.5F, 11.0F));
		tail.method_32117("tail_start", class_5606.method_32108().method_32101(28, 25).method_32098(-4.0F, -2.0F, -3.0F, 8.0F, 4.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, -1.5F, 0.5F));
		// Each rotated tail segment is split into a wrapper and a child. Here the wrapper's
		// (0.6744, -1.5, 7.1609) plus cube_r1's (-2.6744, 1.5, -1.1609) sums to (-2, 0, 6), and
		// tail_end plus cube_r2 sums to (-1, 0, 13).
		class_5610 tail_middle = tail.method_32117("tail_middle", class_5606.method_32108(), class_5603.method_32090(0.6744F, -1.5F, 7.1609F));
		tail_middle.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 25).method_32098(-0.5F, -3.5F, -2.5F, 6.0F, 4.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32091(-2.6744F, 1.5F, -1.1609F, 0.0F, 0.1309F, 0.0F));
		class_5610 tail_end = tail.method_32117("tail_end", class_5606.method_32108(), class_5603.method_32090(1.3162F, -1.0F, 15.2103F));
		tail_end.method_32117("cube_r2", class_5606.method_32108().method_32101(28, 35).method_32098(0.5F, -2.5F, -2.5F, 4.0F, 3.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32091(-2.3162F, 1.0F, -2.2103F, 0.0F, -0.0873F, 0.0F));
		// The values 128 and 128 here are twice those used by the coyote model.
		return class_5607.method_32110(modelData, 128, 128);
	}

	@Override
	public void method_2819(CrocodileEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset runs first, so the head angles and animations written after it are not mixed
		// with the previous call's values.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);
		this.method_48741(AvisAnimation.croc_walk, limbSwing, limbSwingAmount, 2.0F, 2.5F);
		// The attack animation is applied on every call, and entity.attackState decides what it
		// shows at ageInTicks.
		this.method_43782(entity.attackState, AvisAnimation.croc_attack, ageInTicks, 1.0F);
	}

	/**
	 * Uses the same bounds and π/180 conversion as the coyote model, but only one head part
	 * receives the angles.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);
		this.head.field_3654 = pitch * 0.017453292F;
		this.head.field_3675 = yaw * 0.017453292F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Forwards every argument unchanged to the crocodile root.
		crocodile.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return crocodile;
	}
}
