/*
 * Defines the yak's shape and poses it each frame. getTexturedModelData builds, on a 64 by 64
 * texture, a root "yak" part with a large body carrying four legs and a separate head with two
 * side pieces. The constructor resolves those names into fields. Each frame method_2819 resets the
 * pose, aims the head, then applies the walk and attack animations.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.YakEntity;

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

public class YakModel<T extends YakEntity> extends class_5597<T> {
	private final class_630 yak;
	private final class_630 body;
	private final class_630 frontleftleg;
	private final class_630 frontrightleg;
	private final class_630 backleftleg;
	private final class_630 backrightleg;
	private final class_630 head;

	/**
	 * The four legs are fetched from body, where getTexturedModelData attached them; head comes
	 * from the root.
	 */
	public YakModel(class_630 root) {
		this.yak = root.method_32086("yak");
		this.body = yak.method_32086("body");
		this.frontleftleg = body.method_32086("frontleftleg");
		this.frontrightleg = body.method_32086("frontrightleg");
		this.backleftleg = body.method_32086("backleftleg");
		this.backrightleg = body.method_32086("backrightleg");
		this.head = yak.method_32086("head");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		
		// Root pivot x -3 is cancelled by the body's and head's x of 3, so both sit at x 0.
		class_5610 yak = modelPartData.method_32117("yak", class_5606.method_32108(), class_5603.method_32090(-3.0F, 22.0F, 6.0F));
		
		// A 10x10x15 block spanning y -5.6 to 4.4 around its pivot.
		class_5610 body = yak.method_32117("body", class_5606.method_32108().method_32101(0, 0).method_32098(-5.0F, -5.6F, -7.5F, 10.0F, 10.0F, 15.0F, new class_5605(0.0F)), class_5603.method_32090(3.0F, -6.4F, -4.5F));

		// Leg pivots at x plus or minus 3 and z plus or minus 4.5 mark the four corners. Their y
		// of 4.4 equals the body's lower edge, so each 4-unit leg hangs straight down from it.
		body.method_32117("frontleftleg", class_5606.method_32108().method_32101(22, 25).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-3.0F, 4.4F, -4.5F));

		body.method_32117("frontrightleg", class_5606.method_32108().method_32101(14, 25).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(3.0F, 4.4F, -4.5F));

		body.method_32117("backleftleg", class_5606.method_32108().method_32101(14, 31).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-3.0F, 4.4F, 4.5F));

		body.method_32117("backrightleg", class_5606.method_32108().method_32101(30, 25).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(3.0F, 4.4F, 4.5F));

		// A 4x6x5 block in the middle, with 4x1x1 bars starting at x 1 and -5 on either side, all
		// sharing the head pivot.
		class_5610 head = yak.method_32117("head", class_5606.method_32108().method_32101(22, 31).method_32098(1.0F, -2.0F, -2.0F, 4.0F, 1.0F, 1.0F, new class_5605(0.0F))
		.method_32101(-2, 23).method_32098(-2.0F, -3.0F, -3.0F, 4.0F, 6.0F, 5.0F, new class_5605(0.0F))
		.method_32101(32, 31).method_32098(-5.0F, -2.0F, -2.0F, 4.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(3.0F, -8.0F, -12.0F));

		// Both side pieces are rolled -1.5708 radians (-90 degrees) about z and placed at x -5 and
		// 6, standing the 3-long bars upright.
		head.method_32117("cube_r1", class_5606.method_32108().method_32101(30, 33).method_32098(-1.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-5.0F, -3.0F, -1.0F, 0.0F, 0.0F, -1.5708F));

		head.method_32117("cube_r2", class_5606.method_32108().method_32101(22, 33).method_32098(-1.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(6.0F, -3.0F, -1.0F, 0.0F, 0.0F, -1.5708F));
		// All texture offsets above are positions on this 64 by 64 sheet.
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2819(YakEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting first stops previous frames' angles from adding up.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.setHeadAngles(netHeadYaw, headPitch);
		// Walk pace follows limbSwing and limbSwingAmount, not elapsed time.
		this.method_48741(AvisAnimation.yak_walk, limbSwing, limbSwingAmount, 2, 2.5f);
		// The attack animation is timed by ageInTicks from the entity's attackState and applied
		// after the walk.
		this.method_43782(entity.attackState, AvisAnimation.yak_attack, ageInTicks, 1f);
	}

	/**
	 * Yaw is held to -30..30 and pitch to -25..45, then multiplied by pi/180. Example: a pitch of
	 * -40 becomes -25, about -0.436 radians.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30f, 30f);
		pitch = class_3532.method_15363(pitch, -25.0f, 45.0f);
		this.head.field_3654 = pitch * 0.017453292f;
		this.head.field_3675 = yaw * 0.017453292f;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws body, legs and head with it.
		yak.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public class_630 method_32008() {
		return yak;
	}
}
