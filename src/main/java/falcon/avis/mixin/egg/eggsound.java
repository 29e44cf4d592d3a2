/*
 * While AvisUtil.nightmare is set, setPitch on class_4224 is cancelled and a scaled value is
 * written straight to the OpenAL source. Otherwise the original method runs.
 */
package falcon.avis.mixin.egg;

import falcon.avis.AvisUtil;

import net.minecraft.class_4224;

import org.lwjgl.openal.AL10;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4224.class)
public class eggsound
{
    @Shadow
    @Final
    private int field_18893;

    @Inject(method = "setPitch", at = @At("HEAD"), cancellable = true)
    public void eggmode(float pitch, CallbackInfo ci)
    {
        if (AvisUtil.nightmare)
        {
            // The factor falls linearly from 1 at eggTensity 0 to 0 at 0.31. For example, pitch
            // 1.0 with eggTensity 0.155 sends 0.5.
            AL10.alSourcef(field_18893, 4099, pitch * (1.0f-(AvisUtil.eggTensity/0.31f)));

            ci.cancel();
        }
    }
}
