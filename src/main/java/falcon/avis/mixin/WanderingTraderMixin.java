/*
 * Cancels trySpawn on class_3990 at its start and returns true, so the original spawning logic
 * never runs for any world passed in.
 */
package falcon.avis.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_3990;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3990.class)
public class WanderingTraderMixin
{

    @Inject(method = "trySpawn", at = @At(value = "HEAD"), cancellable = true)
    public void noTrader(class_3218 world, CallbackInfoReturnable<Boolean> cir)
    {
        cir.setReturnValue(true);
    }
}
