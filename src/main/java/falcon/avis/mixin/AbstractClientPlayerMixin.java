/*
 * Replaces the result of the player's getFovMultiplier with its own calculation. It keeps the
 * ability-flag, on-ground key, item-use and bow-draw factors, then scales the result by an option
 * value. The HEAD injection always sets the return value, so the rest of the original method does
 * not run, and the redirect makes any isOf call inside the original report false.
 */
package falcon.avis.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class AbstractClientPlayerMixin {
	@Inject(at = @At("HEAD"), method = "getFovMultiplier", cancellable = true)
	private void disableMovementFov(CallbackInfoReturnable<Float> cir) {
		class_1657 playerEntity = (class_1657) (Object) this;
		float fovMultiplier = 1.0F;
		if (playerEntity.method_31549().field_7479) {
			fovMultiplier *= 1.1F;
		}

		if (playerEntity.method_24828() && class_310.method_1551().field_1690.field_1867.method_1434()) {
			fovMultiplier *= 0.9F;
		}
		class_1799 stack = playerEntity.method_6030();
		if (playerEntity.method_6115()) {
			if (!stack.method_31574(class_1802.field_8102)) {
				// While the player uses an item other than field_8102, the multiplier is forced to
				// 0.1 and returned at once if both the option check and method_31550 hold.
				if (class_310.method_1551().field_1690.method_31044().method_31034() && playerEntity.method_31550()) {
					cir.setReturnValue(0.1F);
					return;
				}
			} else {
				int i = playerEntity.method_6048();
				// Use time becomes a fraction of 20 ticks and is squared below full draw: 10 ticks
				// gives 0.5, squared to 0.25, so the multiplier is scaled by 1 - 0.25 * 0.15 =
				// 0.9625.
				float f = (float) i / 20.0F;
				if (f > 1.0F) {
					f = 1.0F;
				} else {
					f *= f;
				}

				fovMultiplier *= 1.0F - f * 0.15F;
			}
		}
		// The result blends from 1 toward fovMultiplier by the option value: at 0 it is 1, and at
		// 1 it is the full multiplier.
		cir.setReturnValue(class_3532.method_16439(class_310.method_1551().field_1690.method_42454().method_41753().floatValue(), 1.0F, fovMultiplier));
	}

	@Redirect(method = "getFovMultiplier", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isOf(Lnet/minecraft/item/Item;)Z"))
	public boolean avisBowFov(class_1799 instance, class_1792 item) {
		return false;
	}
}
