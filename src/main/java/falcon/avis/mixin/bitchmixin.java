/*
 * Forces the texture for GiantEntity in class_908 to a single robot texture. It cancels getTexture
 * at its head, so the original lookup never runs.
 */
package falcon.avis.mixin;

import net.minecraft.class_1570;
import net.minecraft.class_2960;
import net.minecraft.class_908;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_908.class)
public class bitchmixin
{

    @Inject(method = "getTexture(Lnet/minecraft/entity/mob/GiantEntity;)Lnet/minecraft/util/Identifier;", at = @At(value = "HEAD"), cancellable = true)
    public void whywasitnamedthat(class_1570 giantEntity, CallbackInfoReturnable<class_2960> cir)
    {
        cir.setReturnValue(AVIS_SKIN);
    }

    /**
     * This is the same namespace and path as DEFAULT in SkinSystem, written here as one
     * namespace:path string.
     */
    @Unique
    private static final class_2960 AVIS_SKIN = new class_2960("avis:textures/player/robotplayer_new.png");
}
