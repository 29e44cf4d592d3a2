/*
 * Replaces the result of class_687's getType with the fixed render sheet class_3999.field_17830,
 * set at method entry so the original body does not run.
 */
package falcon.avis.mixin;

import net.minecraft.class_3999;
import net.minecraft.class_687;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_687.class)
public abstract class ParticleMixin {
	@Shadow public abstract class_3999 method_18122();

	@Inject(method = "getType", at = @At("HEAD"), cancellable = true)
	public void addFlameLights(CallbackInfoReturnable<class_3999> cir) {
		cir.setReturnValue(class_3999.field_17830);
		cir.cancel();
	}
}
