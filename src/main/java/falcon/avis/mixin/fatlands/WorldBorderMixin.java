/*
 * Cancels two world-border methods at HEAD so their vanilla bodies never run: getSize always
 * reports Double.MAX_VALUE and canCollide always reports false, so no size limit or collision
 * comes from them.
 */
package falcon.avis.mixin.fatlands;

import net.minecraft.class_2784;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2784.class)
public class WorldBorderMixin {
    @Inject(at = @At("HEAD"), method = "getSize", cancellable = true)
    public void worldBorderSize(CallbackInfoReturnable<Double> ci) {
        ci.setReturnValue(Double.MAX_VALUE);
    }

    @Inject(at = @At("HEAD"), method = "canCollide", cancellable = true)
    public void worldBorderCollide(CallbackInfoReturnable<Boolean> ci) {
        ci.setReturnValue(false);
    }
}
