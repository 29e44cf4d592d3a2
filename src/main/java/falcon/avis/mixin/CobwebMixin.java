/*
 * Replaces the cobweb collision handler of class_2560 whenever world.field_9236 is true, and
 * leaves it untouched otherwise. In the replaced case the original is always cancelled. With
 * JumpSystem.jumpsLeft at 0 nothing is applied to the entity. Otherwise method_5844 receives the
 * state and the vector (0.25, 0.05F, 0.25).
 */
package falcon.avis.mixin;

import falcon.avis.JumpSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2560;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2560.class)
public class CobwebMixin {
    @Inject (method = "onEntityCollision", cancellable = true, at = @At("HEAD"))
    public void stopSlow(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, CallbackInfo ci) {
        if (!world.field_9236) {
            return;
        }
        if(JumpSystem.jumpsLeft == 0 ) {
            ci.cancel();
        } else{
            // 0.05F widened to double is 0.05000000074505806, not exactly 0.05.
            entity.method_5844(state, new class_243(0.25, (double)0.05F, 0.25));
        }
        ci.cancel();
    }
}
