/*
 * Changes the attack callback of ServerPlayNetworkHandler's anonymous interaction handler. Each
 * read of field_28962 inside attack is recorded in entityHolder and reported as null when it is a
 * C4Entity. The player.attack call is redirected to pass entityHolder instead of its own argument.
 * The redirect therefore relies on that field read happening earlier in the same attack call.
 */
package falcon.avis.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import falcon.avis.entity.other.C4Entity;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraft.server.network.ServerPlayNetworkHandler$1")
public class MixinEntityInteractHandler {
    @Shadow
    @Final
    class_1297 field_28962;
    /**
     * Holds the entity most recently read by allowAttackC4; it stays null until attack first reads
     * field_28962, and each handler instance has its own copy.
     */
    @Unique
    private class_1297 entityHolder = null;

    // Hides C4 entities from the vanilla check but remembers the real target for the attack call
    @ModifyExpressionValue(method = "attack", at = @At(value = "FIELD", target = "Lnet/minecraft/server/network/ServerPlayNetworkHandler$1;field_28962:Lnet/minecraft/entity/Entity;"))
    private class_1297 allowAttackC4(class_1297 original) {
        this.entityHolder = original;
        if (original instanceof C4Entity) {
            return null;
        }
        return original;
    }

    @Redirect(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/network/ServerPlayerEntity;attack(Lnet/minecraft/entity/Entity;)V"))
    public void passC4Entity(class_3222 player, class_1297 target) {
        // Passing entityHolder instead of target lets a C4Entity, which the earlier check saw as
        // null, still reach method_7324.
        player.method_7324(entityHolder);
    }


}
