/*
 * Server half of the version handshake: after the game-join packet writes its own fields, the
 * string 2.0.5 is appended with method_10814, and GameJoinClientMixin reads it back at the end of
 * its constructor.
 */
package falcon.avis.mixin;

import net.minecraft.class_2540;
import net.minecraft.class_2678;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2678.class)
public class GameJoinServerMixin {

    @Inject(method = "write", at = @At("TAIL"))
    public void avisWriteVersion(class_2540 buf, CallbackInfo ci) {

        buf.method_10814("2.0.5");
    }
}
