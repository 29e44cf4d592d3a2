/*
 * Changes how class_1665 projectiles hit and fall. The damage value in onEntityHit is recomputed
 * without randomness, and a C4Entity drops as an item instead of running fall. getVelocity must
 * run before noRandomDamage within the same hit, because noRandomDamage reads the velocity that
 * getVelocity stores in velocityLength.
 */
package falcon.avis.mixin;

import falcon.avis.entity.other.C4Entity;
import falcon.avis.item.AvisC4;

import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1665.class)
public abstract class PersistentProjectileMixin {
	@Shadow public abstract boolean method_7443();

	@Unique private float velocityLength;

	/**
	 * Captures the local velocity just before the MathHelper.ceil call. CAPTURE_FAILHARD makes
	 * loading fail if the local variables do not match these parameters.
	 */
	@Inject(method = "onEntityHit", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/MathHelper;ceil(D)I", shift = At.Shift.BEFORE),
		locals = LocalCapture.CAPTURE_FAILHARD)
	private void getVelocity(class_3966 entityHitResult, CallbackInfo ci, class_1297 entity, float velocity) {
		this.velocityLength = velocity;
	}

	@ModifyVariable(method = "onEntityHit", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/entity/projectile/PersistentProjectileEntity;getOwner()Lnet/minecraft/entity/Entity;", shift = At.Shift.BEFORE), ordinal = 0, name = "i")
	public int noRandomDamage(int value, class_3966 entityHitResult) {
		// Damage is the ceiling of velocity times 2, clamped to the range 0 to Integer.MAX_VALUE.
		// For example, a velocity of 1.3 gives 2.6, which becomes 3.
		int i = class_3532.method_15384(class_3532.method_15350(velocityLength * 2.0, 0, Integer.MAX_VALUE));

		// When method_7443 is true, a flat 2 is added, so 3 becomes 5.
		if (this.method_7443()) {
			i += 2;
		}

		return i;
	}

	@Inject(method = "fall", at = @At("HEAD"), cancellable = true)
	public void c4FallBreak(CallbackInfo ci) {
		// For a C4Entity, drops one AvisC4.C4 stack and then calls method_31472, skipping the rest
		// of fall.
		if((class_1665)((Object)this) instanceof C4Entity c4Entity) {
			c4Entity.method_5775(new class_1799(AvisC4.C4, 1));
			c4Entity.method_31472();

			ci.cancel();
		}
	}
}
