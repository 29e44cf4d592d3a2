/*
 * Alters two MinecraftServer methods. getMaxWorldBorderRadius always returns Integer.MAX_VALUE,
 * and before every save call the chain method_17983().method_125() runs on the world returned by
 * method_30002.
 */
package falcon.avis.mixin;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
    @Shadow
    public abstract class_3218 method_30002();

    @Shadow
    @Final
    private Map<class_5321<class_1937>, class_3218> field_4589;
    @Shadow
    @Final
    private static Logger field_4546;

    /**
     * Setting the return value at HEAD cancels the target, so no computed radius is ever used.
     */
    @Inject(method = "getMaxWorldBorderRadius", at = @At("HEAD"), cancellable = true)
    public void worldBorder(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Integer.MAX_VALUE);
    }




    /**
     * Injected at HEAD without cancelling, so this runs first for any suppressLogs, flush or force
     * values, and save then proceeds as usual.
     */
    @Inject(method = "save", at = @At("HEAD"))
    public void saveWorldData(boolean suppressLogs, boolean flush, boolean force, CallbackInfoReturnable<Boolean> cir) {
        method_30002().method_17983().method_125();
    }


}
