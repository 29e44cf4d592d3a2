/*
 * Makes the static clampHorizontal on class_3244 return its own argument, replacing the value the
 * method computed, so horizontal values pass through without being clamped.
 */
package falcon.avis.mixin.fatlands;

import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3244.class)
public class MixinServerPlay {
    @Inject(at = @At("RETURN"), method = "clampHorizontal", cancellable = true)
    private static void worldBorder(double original, CallbackInfoReturnable<Double> ci) {
        ci.setReturnValue(original);
    }
}
