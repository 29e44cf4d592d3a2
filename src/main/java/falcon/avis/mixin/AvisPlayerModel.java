/*
 * Changes how the biped model is posed and shaped. Two HEAD injections replace arm positioning
 * when an arm pose equals field_3403, aiming both arm parts along the head's angles. Another
 * injection skips the arm animation for players holding an AvisGunItem, AvisFlareGun or
 * AvisGloveItem. A setAngles hook sets the beak's field_38456 from AvisUtil.hasCustomFace for each
 * player. The overwritten method_32011 builds a head with a beak child, a body, a right arm, a
 * right leg, and empty hat, left_arm and left_leg parts; ArmFix then replaces the last two for the
 * player model.
 */
package falcon.avis.mixin;

import falcon.avis.AvisUtil;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class AvisPlayerModel {
	/**
	 * Shadowed model state: field_3398 supplies the angles both arm hooks copy, field_3401 and
	 * field_27433 are the two parts they write, and field_3395 and field_3399 are the pose values
	 * they test.
	 */
	@Shadow
	@Final
	public class_630 field_3398;
	@Shadow
	public class_572.class_573 field_3395;
	@Shadow
	@Final
	public class_630 field_3401;
	@Shadow
	@Final
	public class_630 field_27433;
	@Shadow
	public class_572.class_573 field_3399;

	@Inject(at = @At(value = "HEAD"), method = "positionRightArm", cancellable = true)
	private void adjustRightArmForSneak(class_1309 entity, CallbackInfo ci) {
		// Each arm hook writes both parts. This one adds an extra 0.4 radians of field_3675 to
		// field_27433, while the left-side hook subtracts 0.4 from field_3401, so the extra turn
		// lands on a different part depending on which hook runs.
		if (this.field_3395 == class_572.class_573.field_3403) {
			// Sneaking lowers field_3654 by a further 0.45 radians; -1.5707964 is minus pi over
			// two, so with a head angle of 0 a sneaking entity ends at about -2.02.
			float heightMod = entity.method_18276() ? 0.45f : 0;
			this.field_3401.field_3675 = -0.1F + this.field_3398.field_3675;
			this.field_27433.field_3675 = 0.1F + this.field_3398.field_3675 + 0.4F;
			this.field_3401.field_3654 = -1.5707964F + this.field_3398.field_3654 - heightMod;
			this.field_27433.field_3654 = -1.5707964F + this.field_3398.field_3654 - heightMod;
			// Cancelling skips the original positioning only in this pose; any other pose falls
			// through to it.
			ci.cancel();
		}
	}

	@Inject(at = @At(value = "HEAD"), method = "positionLeftArm", cancellable = true)
	private void adjustLeftArmForSneak(class_1309 entity, CallbackInfo ci) {
		if (this.field_3399 == class_572.class_573.field_3403) {
			float heightMod = entity.method_18276() ? 0.45f : 0;
			this.field_3401.field_3675 = -0.1F + this.field_3398.field_3675 - 0.4F;
			this.field_27433.field_3675 = 0.1F + this.field_3398.field_3675;
			this.field_3401.field_3654 = -1.5707964F + this.field_3398.field_3654 - heightMod;
			this.field_27433.field_3654 = -1.5707964F + this.field_3398.field_3654 - heightMod;
			ci.cancel();
		}
	}

	@Inject(at = @At(value = "HEAD"), method = "animateArms", cancellable = true)
	public void noSwingIfGun(class_1309 entity, float animationProgress, CallbackInfo ci) {
		// Cancelling at HEAD drops the whole arm animation for that call, so a player holding any
		// of the three item types gets no arm swing.
		if (entity.method_31747() && (entity.method_6047().method_7909() instanceof AvisGunItem
				|| entity.method_6047().method_7909() instanceof AvisFlareGun
				|| entity.method_6047().method_7909() instanceof AvisGloveItem)) {
			ci.cancel();
		}
	}


	@Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;" +
			"FFFFF)V", at = @At("HEAD"))
	public void hideBeak(class_1309 livingEntity, float f, float g, float h, float i, float j, CallbackInfo ci) {
		if (livingEntity instanceof class_1657 playerEntity) {
			// A player with no entry in hasCustomFace counts as false. The flag is set again on
			// every setAngles call, so a change to the map shows on the next pose update. The beak
			// is found by name under the head part built in method_32011.
			Boolean aBoolean = AvisUtil.hasCustomFace.getOrDefault(playerEntity.method_5667(), false);
			this.field_3398.method_32086("beak").field_38456 = aBoolean;
		}
	}


	/**
	 * Replaces the biped model data with the custom head, beak, body and limbs.
	 */
	@Overwrite
	public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {

		// The overwrite replaces the original body entirely, so every caller of method_32011 gets
		// this layout, including ArmFix's call.
		class_5609 modelData = new class_5609();
		class_5610 root = modelData.method_32111();
		// The head is six boxes with dilation, pivoted at the origin; unlike hat, left_arm and
		// left_leg, its pivot does not use pivotOffsetY.
		root.method_32117(
				"head",
				class_5606.method_32108()
						.method_32101(8, 29)
						.method_32098(2.0F, -8.0F, 1.0F, 1.0F, 6.0F, 1.0F, dilation)
						.method_32101(0, 0)
						.method_32098(-4.0F, -5.0F, -3.0F, 7.0F, 6.0F, 6.0F, dilation)
						.method_32101(26, 0)
						.method_32098(3.0F, -4.0F, -2.0F, 1.0F, 4.0F, 4.0F, dilation)
						.method_32101(14, 28)
						.method_32098(-5.0F, -4.0F, -2.0F, 1.0F, 4.0F, 4.0F, dilation)
						.method_32101(24, 28)
						.method_32098(-3.0F, -4.0F, 3.0F, 5.0F, 4.0F, 1.0F, dilation)
						.method_32101(22, 18)
						.method_32098(-3.0F, -6.0F, -2.0F, 5.0F, 1.0F, 4.0F, dilation),
				class_5603.method_32090(0.0F, 0.0F, 0.0F)
		);

		// method_32116 fetches the head's data so the beak is added as its child; hideBeak looks
		// it up by the same name, so the two names must match.
		root.method_32116("head").method_32117(
				"beak",
				class_5606.method_32108()
						.method_32101(34, 8)
						.method_32098(-1.0F, -1.0F, -5.0F, 1.0F, 2.0F, 1.0F, dilation)
						.method_32101(14, 24)
						.method_32098(-2.0F, -1.0F, -4.0F, 3.0F, 2.0F, 1.0F, dilation)
						.method_32101(38, 7)
						.method_32098(-1.0F, 1.0F, -5.0F, 1.0F, 1.0F, 1.0F, dilation),
				class_5603.method_32090(0.0F, 0.0F, 0.0F));

		root.method_32117(
				"hat", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F + pivotOffsetY, 0.0F)
		);

		root.method_32117(
				"body",
				class_5606.method_32108()
						.method_32101(36, 29)
						.method_32098(-1.0F, 1.0F, -1.0F, 1.0F, 2.0F, 1.0F, dilation)
						.method_32101(26, 8)
						.method_32098(-2.0F, 1.0F, 0.0F, 3.0F, 2.0F, 1.0F, dilation)
						.method_32101(22, 12)
						.method_32098(-3.0F, 11.0F, -2.0F, 5.0F, 2.0F, 4.0F, dilation)
						.method_32101(0, 12)
						.method_32098(-4.0F, 3.0F, -2.0F, 7.0F, 8.0F, 4.0F, dilation),
				class_5603.method_32090(0.0F, 0.0F, 0.0F)
		);

		// Pivoted at (5, 7, 0), with the same four-box shape as ArmFix's left arm: two 2 by 5 by 2
		// segments starting at y 1 and y 7, plus two single-unit boxes.
		root.method_32117(
				"right_arm",
				class_5606.method_32108()
						.method_32101(38, 9)
						.method_32098(-1.0F, 6.0F, 0.0F, 1.0F, 1.0F, 1.0f, dilation)
						.method_32096()
						.method_32101(24, 33)
						.method_32098(-2.0F, 1.0F, -1.0F, 2.0F, 5.0F, 2.0f, dilation)
						.method_32096()
						.method_32101(0, 29)
						.method_32098(-2.0F, 7.0F, -1.0F, 2.0F, 5.0F, 2.0F, dilation)
						.method_32096()
						.method_32101(40, 11)
						.method_32098(0.0F, 1.0F, 0.0F, 1f, 1f, 1.0f, dilation)
						.method_32096(),
				class_5603.method_32090(5.0F, 7.0F, 0.0F)
		);

		// left_arm and left_leg get no boxes here; their pivot follows pivotOffsetY, which is 0
		// when ArmFix builds the player model and then adds its own shaped versions.
		root.method_32117(
				"left_arm",
				class_5606.method_32108(),
				class_5603.method_32090(0.0F, 0.0F + pivotOffsetY, 0.0F)
		);

		// Same four-box shape as ArmFix's left leg, moved to negative x, with the same pivot at y
		// -12.
		root.method_32117(
				"right_leg",
				class_5606.method_32108()
						.method_32101(32, 33)
						.method_32098(-4f, 1.0F, -1.0F, 2.0F, 5.0F, 2.0f, dilation)
						.method_32101(16, 36)
						.method_32098(-4.0F, 7.0F, -1.0F, 2.0F, 4.0F, 2.0F, dilation)
						.method_32101(22, 23)
						.method_32098(-5.0F, 11.0F, -3.0F, 3.0F, 1.0F, 4.0F, dilation)
						.method_32101(40, 13)
						.method_32098(-4.0F, 6.0F, 0.0F, 1f, 1f, 1.0f, dilation),
				class_5603.method_32090(0.0F, -12.0F, 0.0F)
		);

		root.method_32117(
				"left_leg",
				class_5606.method_32108(),
				class_5603.method_32090(0.0F, 0.0F + pivotOffsetY, 0.0F)
		);

		// The returned data is not baked yet, so callers such as ArmFix can still add or replace
		// parts.
		return modelData;
	}
}
