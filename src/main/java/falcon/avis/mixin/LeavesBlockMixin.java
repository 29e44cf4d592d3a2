/*
 * Replaces getDistanceFromLog with a fixed rule. A state in tag field_15475 counts as 0, a
 * class_2397 block counts as its field_11199 value, and anything else counts as 7. The returned
 * value is that count minus one, never below 1.
 */
package falcon.avis.mixin;

import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2397.class)
public class LeavesBlockMixin {

    @Inject(method = "getDistanceFromLog", at = @At("HEAD"), cancellable = true)
    private static void modifyDistance(class_2680 state, CallbackInfoReturnable<Integer> cir) {
        int distance = 7;
        if (state.method_26164(class_3481.field_15475)) {
            distance = 0;
        } else if (state.method_26204() instanceof class_2397) {
            distance = state.method_11654(class_2397.field_11199);
        }

        // For example, 0 gives 1, 5 gives 4 and the default 7 gives 6, so 7 is never returned.
        cir.setReturnValue(Math.max(1, distance - 1));
    }

}
