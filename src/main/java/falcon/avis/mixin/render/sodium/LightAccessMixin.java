/*
 * Raises block light in Sodium's packed light data through AvisUtil.flashlightLightmap at two
 * points: when a light word is computed for a coordinate, and when a word is turned into a
 * lightmap value. Both hooks skip words whose bit 30 is set, which the code treats as opaque. The
 * second hook has no position of its own. It uses the per-thread position recorded by
 * ArrayLightDataMixin, so it depends on a cache lookup having already run on the same thread.
 */
package falcon.avis.mixin.render.sodium;

import com.llamalad7.mixinextras.sugar.Local;

import falcon.avis.AvisUtil;

import net.minecraft.class_1920;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets="me.jellysquid.mods.sodium.client.model.light.data.LightDataAccess", remap = false)
public abstract class LightAccessMixin {
    @SuppressWarnings("InvalidInjectorMethodSignature")
    @Inject(method = "compute(III)I", at = @At("RETURN"), require = 0, cancellable = true)
    @Dynamic
    private void flashlightInject1(int x, int y, int z, CallbackInfoReturnable<Integer> cir, @Local class_2338 pos, @Local class_1920 world) {
        int word = cir.getReturnValueI();
        boolean opaque = ((word >>> 30) & 1) != 0;
        if (!opaque) {
            final int oldBlockLight = word & 0b1111;
            // The flashlight result is scaled from 0–255 down to 0–15. For example, a result of
            // 170 gives 10.0, which replaces an old level of 6 but not one of 12.
            final double light = AvisUtil.flashlightLightmap(pos, oldBlockLight) / 255.0 * 15.0;
            if (light > oldBlockLight) {
                // Only the low four bits are cleared and rewritten, so the other packed fields
                // stay intact.
                word &= ~0b1111;
                word |= ((int) light & 0b1111);
                cir.setReturnValue(word);
            }
        }
    }

    @SuppressWarnings("InvalidInjectorMethodSignature")
    @Inject(method = "getLightmap", at = @At("RETURN"), remap = false, require = 0, cancellable = true)
    @Dynamic
    private static void flashlightInject2(int word, CallbackInfoReturnable<Integer> cir) {
        boolean opaque = ((word >>> 30) & 1) != 0;
        // Skips the flashlight when this thread has no recorded position.
        if (!opaque && AvisUtil.flashlightThreadLocalPos.get() != null) {
            cir.setReturnValue(AvisUtil.flashlightLightmap(AvisUtil.flashlightThreadLocalPos.get(), cir.getReturnValueI()));
        }
    }
}
