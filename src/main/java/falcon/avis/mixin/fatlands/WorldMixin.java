/*
 * Forces class_1937's static isValidHorizontally to answer true for every position, cancelling at
 * HEAD so the vanilla range check never runs and far-off coordinates count as valid.
 */
package falcon.avis.mixin.fatlands;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public class WorldMixin {
    @Inject(at = @At("HEAD"), method = "isValidHorizontally", cancellable = true)
    private static void allowFarTP(class_2338 pos, CallbackInfoReturnable<Boolean> ci) {
        ci.setReturnValue(true);
    }
}
