/*
 * Changes behaviour for items keyed in FuelData.fuelDataMap: isFood reports true for them and
 * getMaxUseTime returns 9 for their stacks, while other items fall through to the normal methods.
 * Separately, inside use, the isAlwaysEdible check is forced to true for all items.
 */
package falcon.avis.mixin;

import falcon.avis.FuelData;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemMixin {

    @Inject(method = "isFood", at = @At("HEAD"), cancellable = true)
    public void avisFood(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not declared as class_1792
        // at compile time.
        if (FuelData.fuelDataMap.containsKey((class_1792) (Object) this)) {
            cir.setReturnValue(true);
            cir.cancel();
        }

    }

    @Redirect(method = "use", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/FoodComponent;isAlwaysEdible()Z"))
    public boolean alwaysEdibleAlways(class_4174 instance) {
        return true;
    }

    @Inject(method = "getMaxUseTime", at = @At("HEAD"), cancellable = true)
    public void foodTime(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        if (FuelData.fuelDataMap.containsKey(stack.method_7909())) {
            cir.setReturnValue(9);
            cir.cancel();
        }

    }


}
