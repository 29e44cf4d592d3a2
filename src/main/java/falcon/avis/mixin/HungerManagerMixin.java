/*
 * Cancels every update call at its start after pinning field_7752 to 0 and field_7756 to 20, so
 * none of the target's own update logic runs.
 */
package falcon.avis.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public class HungerManagerMixin {
    @Shadow
    private float field_7752;
    @Shadow
    private int field_7756;

    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    public void removeHunger(class_1657 player, CallbackInfo ci) {
        this.field_7752 = 0;
        this.field_7756 = 20;


        // Cancelling skips the entire target body, including anything it would have done with the
        // player.
        ci.cancel();
    }
}
