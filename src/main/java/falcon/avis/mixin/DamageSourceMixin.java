/*
 * Replaces the death message of class_1282 with the "death.attack.gun" translation when the
 * attacker field_42292 is an entity passing method_5709() and method_31747() that holds an
 * AvisGunItem in method_6047(). The hook sits at the ItemStack.isEmpty call in getDeathMessage.
 * Setting the return value there skips the rest of that method. The extra parts come from static
 * state in AvisServerUtil: wasHeadshot adds a red "(headshot)", and a shotDistance above 50 adds
 * the distance.
 */
package falcon.avis.mixin;

import falcon.avis.AvisServerUtil;
import falcon.avis.item.AvisGunItem;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1282.class)
public class DamageSourceMixin {
    @Shadow @Final @Nullable private class_1297 field_42292;
    @Inject(method = "getDeathMessage", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/item/ItemStack;isEmpty()Z"
    ), cancellable = true)
    public void gunKillFeed(class_1309 killed, CallbackInfoReturnable<class_2561> cir) {
        if(field_42292 != null) {
            // The cast to class_1309 below relies on method_5709() being true; any other attacker
            // keeps the usual message.
            if (field_42292.method_5709()) {
                class_1309 livingEntity = (class_1309)this.field_42292;
                if (livingEntity.method_31747() && livingEntity.method_6047().method_7909() instanceof AvisGunItem) {
                    // Empty literals keep the translation at five arguments whether or not the
                    // headshot and distance parts apply.
                    class_2561 headshotText = class_2561.method_30163("");
                    if(AvisServerUtil.wasHeadshot) {
                        headshotText = class_2561.method_43470("(headshot)").method_27694(style -> {
                            return style.method_10977(class_124.field_1061);
                        });
                    }
                    class_2561 distanceText = class_2561.method_30163("");
                    // Only distances strictly above 50 appear: 51 gives "(51m)", and 50 gives
                    // nothing.
                    if(AvisServerUtil.shotDistance > 50){
                        distanceText = class_2561.method_43470("(" + AvisServerUtil.shotDistance + "m)");
                    }
                    class_1799 gun = livingEntity.method_6047();
                    class_2561 gunName;
                    // A stack with method_7938() true uses method_7954() unchanged. Otherwise the
                    // name from method_7864 is flattened to a string with getString and rebuilt as
                    // a literal in colour field_1065.
                    if(gun.method_7938()) {
                        gunName = gun.method_7954();
                    }
                    else {
                        gunName = class_2561.method_43470(gun.method_7909().method_7864(gun).getString()).method_27694(style -> {
                            return style.method_10977(class_124.field_1065);
                        });
                    }
                    // The argument order is the killed entity's name, the attacker's name, the gun
                    // name, the headshot text and the distance text.
                    cir.setReturnValue(class_2561.method_43469("death.attack.gun", killed.method_5476(), livingEntity.method_5476(), gunName, headshotText, distanceText));
                }
            }
        }
    }

}
