/*
 * Extends the isReceivingRedstonePower result so that blocks listed in POWERABLE_BLOCKS count as
 * powered inside a generator's range, on top of any power vanilla already found.
 */
package falcon.avis.mixin.generator;

import falcon.avis.AvisServerUtil;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_8235;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_8235.class)
public interface RedstoneViewMixin {
    @Inject(method = "isReceivingRedstonePower", at = @At("RETURN"), cancellable = true)
    default void generatorPower(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // A plain world is used directly and a class_3233 region is resolved through method_8410;
        // anything else yields null and fails the server-world check below.
        class_1937 world = this instanceof class_1937 w ? w : this instanceof class_3233 r ? r.method_8410() : null;
        if (!(world instanceof class_3218 serverWorld))
            return;

        if (!AvisServerUtil.POWERABLE_BLOCKS.contains(world.method_8320(pos).method_26204()))
            return;

        boolean bl = cir.getReturnValue();
        // generatorRadiusCheck sits left of the OR, so it runs even when vanilla already found
        // power.
        cir.setReturnValue(AvisServerUtil.generatorRadiusCheck(serverWorld, pos) || bl);
    }
}
