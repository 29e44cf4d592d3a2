/*
 * Records each coordinate looked up in Sodium's ArrayLightDataCache into a per-thread position, so
 * later code that sees only a packed light word still knows its block. With @Pseudo and require =
 * 0, an absent target class or method does not fail the mixin.
 */
package falcon.avis.mixin.render.sodium;

import falcon.avis.AvisUtil;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets="me.jellysquid.mods.sodium.client.model.light.data.ArrayLightDataCache", remap = false)
public class ArrayLightDataMixin {
    @SuppressWarnings("InvalidInjectorMethodSignature")
    @Inject(method = "get(III)I", at = @At("HEAD"), require = 0)
    @Dynamic
    private void getSodiumLightPos(int x, int y, int z, CallbackInfoReturnable<Integer> cir) {
        // Mutates the thread's shared position in place, so it always holds this thread's latest
        // lookup. LightAccessMixin.flashlightInject2 reads it.
        AvisUtil.flashlightThreadLocalPos.get().method_10103(x, y, z);
    }
}
