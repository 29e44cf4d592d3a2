/*
 * Adjusts the lightmap value that Indigo's ambient-occlusion calculator returns for a block
 * position. The value is passed through AvisUtil.flashlightLightmap when the block state at that
 * position fails the method_26216 check.
 */
package falcon.avis.mixin.render.indigo;

import falcon.avis.AvisUtil;

import net.fabricmc.fabric.impl.client.indigo.renderer.aocalc.AoCalculator;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AoCalculator.class)
public class AoCalculatorMixin {
    @Inject(method = "getLightmapCoordinates", at = @At("RETURN"), cancellable = true, remap = false)
    private static void flashlightLightmap(class_1920 world, class_2680 state, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        // The state is read again from the world at pos instead of using the state parameter. The
        // returned value is replaced only when method_26216 is false.
        if(!world.method_8320(pos).method_26216(world, pos)) {
            cir.setReturnValue(AvisUtil.flashlightLightmap(pos, cir.getReturnValue()));
        }
    }
}
