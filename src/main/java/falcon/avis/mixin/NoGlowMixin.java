/*
 * Overrides aging for class_5805: age returns the aging result of the parent class_4865 with the
 * field_28688 property set by a random comparison. The constructor passes growth direction
 * field_11033 and sets a default state with field_22509 at 0 and field_28688 false.
 */
package falcon.avis.mixin;

import net.minecraft.class_2256;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4865;
import net.minecraft.class_4970;
import net.minecraft.class_5803;
import net.minecraft.class_5805;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5805.class)
public abstract class NoGlowMixin extends class_4865 implements class_2256, class_5803 {
	public NoGlowMixin(class_4970.class_2251 settings) {
		super(settings, class_2350.field_11033, field_28687, false, 0.0);
		this.method_9590(this.field_10647.method_11664().method_11657(field_22509, 0).method_11657(field_28688, false));
	}

	@Inject(method = "age", at = @At("HEAD"), cancellable = true)
	protected void copyState(class_2680 state, class_5819 random, CallbackInfoReturnable<class_2680> cir) {
		// the comparison is never true, so grown vines never get the glowing state
		cir.setReturnValue(super.method_33626(state, random).method_11657(field_28688, random.method_43057() < 0));
		cir.cancel();
	}
}
