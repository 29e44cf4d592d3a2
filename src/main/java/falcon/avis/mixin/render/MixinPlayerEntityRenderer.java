/*
 * Adjusts player rendering: adds an AvisEyes feature to each renderer and hides nametags unless
 * the camera looks straight at the player with no blocking block in between. It also forces arm
 * poses for guns, active gloves and the flare gun. The nametag check casts a ray from the camera
 * each time a label would render.
 */
package falcon.avis.mixin.render;

import falcon.avis.AvisClientGameRules;
import falcon.avis.AvisEyes;
import falcon.avis.AvisUtil;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;

import java.util.Optional;

import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_742;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1007.class)
public abstract class MixinPlayerEntityRenderer {
	/**
	 * Runs at the end of construction, so every renderer of this type gets the eyes feature
	 * through the accessor's invoker.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void addEyes(class_5617.class_5618 ctx, boolean slim, CallbackInfo ci) {
		((LivingEntityRendererAccessor) this).invokeAddFeature(new AvisEyes<class_742>((class_1007) (Object) this));
	}

	@Inject(method = "renderLabelIfPresent(Lnet/minecraft/client/network/AbstractClientPlayerEntity;Lnet/minecraft/text/Text;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At("HEAD"), cancellable = true)
	private void hideNametag(class_742 target, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
		// With vanillaMechanics on, friends' nametags skip all checks below and render as vanilla
		// does.
		if (AvisClientGameRules.vanillaMechanics && (AvisUtil.clientFriends.contains(target.method_5667()))) return;

		class_310 client = class_310.method_1551();

		class_4184 camera = client.field_1773.method_19418();
		class_243 cameraPos = camera.method_19326();
		class_243 direction = class_243.method_1030(camera.method_19329(), camera.method_19330());
		// The ray reaches 165 blocks along the camera's view direction, and is used for both the
		// block test and the hitbox test.
		class_243 rayEnd = cameraPos.method_1019(direction.method_1021(165));

		class_3965 blockHitResult = client.field_1687.method_17742(new class_3959(cameraPos, rayEnd, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, client.field_1724));
		double playerDistance = cameraPos.method_1025(target.method_19538());

		// Both distances come from method_1025 on the same camera position, so comparing them
		// shows whether the block is closer than the target.
		if (blockHitResult != null && blockHitResult.method_17783() != class_239.class_240.field_1333) {
			double blockHitDistance = cameraPos.method_1025(blockHitResult.method_17784());
			if (!client.field_1724.method_7337() && !client.field_1724.method_7325() && blockHitDistance < playerDistance && !AvisUtil.excludedBlocks.contains(class_7923.field_41175.method_10221(client.field_1687.method_8320(blockHitResult.method_17777()).method_26204()))) {
				ci.cancel();
				return;
			}
		}

		// The box is 1.2 wide and runs from 1 below to 2.22 above the target's position, so the
		// tag shows only while the camera ray passes through this area.
		class_238 hitbox = new class_238(target.method_23317() - 0.6, target.method_23318() - 1, target.method_23321() - 0.6, target.method_23317() + 0.6, target.method_23318() + 2.22, target.method_23321() + 0.6);
		Optional<class_243> intersection = hitbox.method_992(cameraPos, rayEnd);

		// A viewer for whom method_7325 or method_7337 holds still sees tags without aiming at
		// them, but method_5715 on the target always hides its tag.
		if ((!client.field_1724.method_7325() && !client.field_1724.method_7337() && intersection.isEmpty())
				|| target.method_5715())
			ci.cancel();
	}

	/**
	 * Runs after vanilla picks a pose and overrides it only for these items; the hand argument is
	 * not checked, so both hands get the same pose.
	 */
	@Inject(method = "getArmPose", at = @At("TAIL"), cancellable = true)
	private static void gunPose(class_742 player, class_1268 hand, CallbackInfoReturnable<class_572.class_573> cir) {
		if (player.method_6047().method_7909() instanceof AvisGunItem gunItem) {
			if (gunItem.isReloading(player.method_6047())) cir.setReturnValue(class_572.class_573.field_3405);
			else cir.setReturnValue(class_572.class_573.field_3403);
			return;
		}

		if (player.method_6047().method_7909() instanceof AvisGloveItem gloveItem
				&& gloveItem.isActive(player.method_6047())) {
			cir.setReturnValue(class_572.class_573.field_3403);
			return;
		}

		if (player.method_6047().method_7909() instanceof AvisFlareGun)
			cir.setReturnValue(class_572.class_573.field_3403);
	}
}
