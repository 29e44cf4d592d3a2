/*
 * Builds and poses a two-stage coyote model. getTexturedModelData declares a named part tree with
 * a baby subtree and an adult subtree under one coyote root, and the constructor fetches each part
 * from a passed-in root by those same names. On each method_2819 call, the parts listed by
 * method_32088 are handed to method_41923, the head angles are written to both heads, and
 * method_6109 on the entity picks the visible subtree and its walk, attack and howl animations.
 * method_2828 draws from the coyote root, which method_32008 also returns.
 */
package falcon.avis.entity.client;

import falcon.avis.entity.anim.AvisAnimation;
import falcon.avis.entity.nature.CoyoteEntity;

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

public class CoyoteModel<T extends CoyoteEntity> extends class_5597<T> {
	/**
	 * Root of the tree; both age subtrees hang under it, so rendering or walking from here reaches
	 * both of them.
	 */
	private final class_630 coyote;
	/**
	 * Baby subtree; its children are head and body, with ears under head and body2, tail and legs
	 * under body.
	 */
	private final class_630 baby_coyote;
	private final class_630 head;
	private final class_630 ear1;
	private final class_630 ear2;
	private final class_630 body;
	private final class_630 body2;
	private final class_630 tail;
	private final class_630 frontlegright;
	private final class_630 frontlegleft;
	private final class_630 backlegleft;
	private final class_630 backlegright;
	/**
	 * Adult subtree, mirroring the baby layout with head2 and body3; its parts end in 2, 3 or 4 so
	 * their names don't clash with the baby's.
	 */
	private final class_630 adult_coyote;
	private final class_630 head2;
	private final class_630 ear3;
	private final class_630 ear4;
	private final class_630 body3;
	private final class_630 body1;
	private final class_630 body4;
	private final class_630 tail2;
	private final class_630 frontlegright2;
	private final class_630 frontlegleft2;
	private final class_630 backlegleft2;
	private final class_630 backlegright2;

	/**
	 * Each lookup names a child of the part fetched just before it, so the order matters: a parent
	 * must be assigned before its children are read. Every name must match one declared in
	 * getTexturedModelData, or the lookup on that parent has no such child.
	 */
	public CoyoteModel(class_630 root) {
		this.coyote = root.method_32086("coyote");
		this.baby_coyote = this.coyote.method_32086("baby_coyote");
		this.head = this.baby_coyote.method_32086("head");
		this.ear1 = this.head.method_32086("ear1");
		this.ear2 = this.head.method_32086("ear2");
		this.body = this.baby_coyote.method_32086("body");
		this.body2 = this.body.method_32086("body2");
		this.tail = this.body.method_32086("tail");
		this.frontlegright = this.body.method_32086("frontlegright");
		this.frontlegleft = this.body.method_32086("frontlegleft");
		this.backlegleft = this.body.method_32086("backlegleft");
		this.backlegright = this.body.method_32086("backlegright");
		this.adult_coyote = this.coyote.method_32086("adult_coyote");
		this.head2 = this.adult_coyote.method_32086("head2");
		this.ear3 = this.head2.method_32086("ear3");
		this.ear4 = this.head2.method_32086("ear4");
		this.body3 = this.adult_coyote.method_32086("body3");
		this.body1 = this.body3.method_32086("body1");
		this.body4 = this.body3.method_32086("body4");
		this.tail2 = this.body3.method_32086("tail2");
		this.frontlegright2 = this.body3.method_32086("frontlegright2");
		this.frontlegleft2 = this.body3.method_32086("frontlegleft2");
		this.backlegleft2 = this.body3.method_32086("backlegleft2");
		this.backlegright2 = this.body3.method_32086("backlegright2");
	}

	/**
	 * Declares the part tree the constructor reads back, giving each part a name, a builder and an
	 * offset from its parent. Wrapper parts such as ear1 or tail carry no geometry themselves, and
	 * a rotated child such as ear1_r1 holds the cubes, so the tilt stays inside the wrapper.
	 */
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		class_5610 coyote = modelPartData.method_32117("coyote", class_5606.method_32108(), class_5603.method_32090(0.5F, 18.05F, 4.0F));
		// baby_coyote and adult_coyote share this offset, and adding it to the root's (0.5, 18.05,
		// 4.0) gives (0, 24, 0) for both stages.
		class_5610 baby_coyote = coyote.method_32117("baby_coyote", class_5606.method_32108(), class_5603.method_32090(-0.5F, 5.95F, -4.0F));
		class_5610 head = baby_coyote.method_32117("head", class_5606.method_32108().method_32101(23, 13).method_32098(-2.0F, -3.45F, -2.0F, 4.0F, 4.0F, 3.0F, new class_5605(0.0F)).method_32101(2, 25).method_32098(-1.0F, -1.5F, -4.0F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -6.0F, -4.0F));
		class_5610 ear1 = head.method_32117("ear1", class_5606.method_32108(), class_5603.method_32090(-1.75F, -3.0F, 0.0F));
		// The ear's own offset (-1.75, -3.0, 0.0) plus this child's (0.0, -1.75, -2.25) gives
		// (-1.75, -4.75, -2.25) from the head.
		ear1.method_32117("ear1_r1", class_5606.method_32108().method_32101(30, 8).method_32098(-1.2F, -1.25F, 2.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -1.75F, -2.25F, 0.0F, 0.0F, -0.0873F));
		class_5610 ear2 = head.method_32117("ear2", class_5606.method_32108(), class_5603.method_32090(1.75F, -3.0F, 0.0F));
		ear2.method_32117("ear2_r1", class_5606.method_32108().method_32101(24, 8).method_32098(-1.0F, -1.25F, 2.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -1.75F, -2.25F, 0.0F, 0.0F, 0.0873F));
		class_5610 body = baby_coyote.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		body.method_32117("body2", class_5606.method_32108().method_32101(0, 11).method_32098(-2.5F, -2.0F, -7.0F, 4.0F, 4.0F, 7.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, -5.95F, 4.0F));
		class_5610 tail = body.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.5F, -7.25F, 4.0F));
		tail.method_32117("tail_r1", class_5606.method_32108().method_32101(25, 23).method_32098(-1.5F, 0.5F, -0.5F, 2.0F, 5.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -1.0F, 0.0F, 0.4363F, 0.0F, 0.0F));
		body.method_32117("frontlegright", class_5606.method_32108().method_32101(14, 24).method_32098(0.0F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(-1.75F, -4.0F, -2.0F));
		body.method_32117("frontlegleft", class_5606.method_32108().method_32101(26, 1).method_32098(-0.25F, 0.0F, -0.25F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(1.25F, -4.0F, -2.25F));
		body.method_32117("backlegleft", class_5606.method_32108().method_32101(2, 30).method_32098(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(1.5F, -4.0F, 3.0F));
		body.method_32117("backlegright", class_5606.method_32108().method_32101(22, 31).method_32098(-0.5F, 0.0F, -0.75F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(-1.5F, -4.0F, 3.25F));
		class_5610 adult_coyote = coyote.method_32117("adult_coyote", class_5606.method_32108(), class_5603.method_32090(-0.5F, 5.95F, -4.0F));
		class_5610 head2 = adult_coyote.method_32117("head2", class_5606.method_32108().method_32101(22, 12).method_32098(-2.0F, -2.2F, -4.0F, 4.0F, 4.0F, 4.0F, new class_5605(0.0F)).method_32101(0, 23).method_32098(-1.0F, -0.5F, -8.0F, 2.0F, 2.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -9.0F, -4.0F));
		class_5610 ear3 = head2.method_32117("ear3", class_5606.method_32108(), class_5603.method_32090(-1.75F, -1.75F, -2.25F));
		// Here the ear wrapper carries the full offset (-1.75, -1.75, -2.25) and the child adds
		// none, unlike the baby ears, which split it.
		ear3.method_32117("ear1_r2", class_5606.method_32108().method_32101(30, 8).method_32098(-1.2F, -3.0F, 0.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F));
		class_5610 ear4 = head2.method_32117("ear4", class_5606.method_32108(), class_5603.method_32090(1.75F, -1.75F, -2.25F));
		ear4.method_32117("ear2_r2", class_5606.method_32108().method_32101(24, 8).method_32098(-1.0F, -3.0F, 0.0F, 2.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F));
		class_5610 body3 = adult_coyote.method_32117("body3", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		body3.method_32117("body1", class_5606.method_32108().method_32101(0, 0).method_32098(-3.5F, -4.75F, -13.0F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, -7.25F, 9.0F));
		body3.method_32117("body4", class_5606.method_32108().method_32101(0, 12).method_32098(-3.0F, -5.0F, -2.0F, 5.0F, 5.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, -5.95F, 4.0F));
		class_5610 tail2 = body3.method_32117("tail2", class_5606.method_32108(), class_5603.method_32090(0.5F, -7.25F, 9.0F));
		tail2.method_32117("tail_r2", class_5606.method_32108().method_32101(22, 20).method_32098(-2.0F, -3.0F, -1.0F, 3.0F, 8.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.3054F, 0.0F, 0.0F));
		body3.method_32117("frontlegright2", class_5606.method_32108().method_32101(12, 23).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-1.75F, -6.0F, -2.5F));
		body3.method_32117("frontlegleft2", class_5606.method_32108().method_32101(24, 0).method_32098(-0.5F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(1.25F, -6.0F, -2.5F));
		body3.method_32117("backlegleft2", class_5606.method_32108().method_32101(0, 29).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(1.5F, -6.0F, 5.5F));
		body3.method_32117("backlegright2", class_5606.method_32108().method_32101(20, 30).method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-1.5F, -6.0F, 5.5F));
		// The values 64 and 64 passed here match the size used by both coyote textures in
		// CoyoteRenderer.
		return class_5607.method_32110(modelData, 64, 64);
	}

	/**
	 * Runs the reset over the parts from method_32008 before any angle or animation is written, so
	 * each call starts from what method_41923 leaves rather than from the previous call's pose.
	 */
	@Override
	public void method_2819(CoyoteEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.method_32008().method_32088().forEach(class_630::method_41923);
		// Writes both heads on every call, whichever stage is shown, so a change of age needs no
		// extra head update.
		this.setHeadAngles(netHeadYaw, headPitch);
		// only the part matching the entity's age is drawn and animated
		if(entity.method_6109()) {
			this.adult_coyote.field_3665 = false;
			this.baby_coyote.field_3665 = true;
			// Walk uses limbSwing and limbSwingAmount, while attack and howl run from the entity's
			// attackState and howlState against ageInTicks. Both of those are applied every call,
			// and their states decide what shows.
			this.method_48741(AvisAnimation.baby_coyote_walk, limbSwing, limbSwingAmount, 2.0F, 2.5F);
			this.method_43782(entity.attackState, AvisAnimation.baby_coyote_attack, ageInTicks, 1.0F);
			this.method_43782(entity.howlState, AvisAnimation.baby_coyote_howl, ageInTicks, 1.0F);
		} else {
			this.adult_coyote.field_3665 = true;
			this.baby_coyote.field_3665 = false;
			this.method_48741(AvisAnimation.coyote_walk, limbSwing, limbSwingAmount, 2.0F, 2.5F);
			this.method_43782(entity.attackState, AvisAnimation.coyote_attack, ageInTicks, 1.0F);
			this.method_43782(entity.howlState, AvisAnimation.coyote_howl, ageInTicks, 1.0F);
		}
	}

	/**
	 * Yaw is passed through method_15363 with bounds -30 and 30, and pitch with -25 and 45. Each
	 * result is multiplied by 0.017453292 (π/180), turning degrees into radians: 30 becomes about
	 * 0.5236.
	 */
	public void setHeadAngles(float yaw, float pitch) {
		yaw = class_3532.method_15363(yaw, -30.0F, 30.0F);
		pitch = class_3532.method_15363(pitch, -25.0F, 45.0F);
		// Pitch goes to field_3654 and yaw to field_3675 on both head and head2, so the two stages
		// turn the same way.
		this.head.field_3654 = pitch * 0.017453292F;
		this.head.field_3675 = yaw * 0.017453292F;
		this.head2.field_3654 = pitch * 0.017453292F;
		this.head2.field_3675 = yaw * 0.017453292F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Forwards every argument unchanged to the root, so the field_3665 flags set in
		// method_2819 decide which subtree's parts appear.
		coyote.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	/**
	 * Returns the same root that method_2819 walks for the reset, which makes the reset cover both
	 * age subtrees.
	 */
	@Override
	public class_630 method_32008() {
		return coyote;
	}
}
