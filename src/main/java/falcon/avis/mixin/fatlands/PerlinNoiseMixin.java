/*
 * Replaces the result of class_3537's static maintainPrecision with the value passed in, so
 * callers receive their raw input instead of the adjusted value the method computes.
 */
package falcon.avis.mixin.fatlands;

import net.minecraft.class_3537;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3537.class)
public class PerlinNoiseMixin {
    @Inject(at = @At("RETURN"), method = "maintainPrecision", cancellable = true)
    private static void fatlands(double original, CallbackInfoReturnable<Double> ci) {
        ci.setReturnValue(original);
    }
}
