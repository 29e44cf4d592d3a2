/*
 * Makes getGamma return a mixin-owned class_7172 option keyed options.gamma. The option is
 * labelled with the avis.options.gamma text, defaults to 0.5 and has a change callback that does
 * nothing.
 */
package falcon.avis.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_315.class)
public class GameOptionsMixin {
    /**
     * There is one such option per options object, and because getGamma always returns it, every
     * caller of getGamma reads and writes this field.
     */
    @Unique
    private final class_7172<Double> gamma2 = new class_7172<>("options.gamma", class_7172.method_42399(), (optionText, value) -> class_315.method_41783(optionText, class_2561.method_43471("avis.options.gamma")), class_7172.class_7177.field_37875, 0.5, value -> {
    });

    @Inject(method = "getGamma", at = @At("RETURN"), cancellable = true)
    public void modGamma(CallbackInfoReturnable<class_7172<Double>> cir) {
        cir.setReturnValue(gamma2);
    }
}
