/*
 * Adds recoil right after each camera update sets its rotation: the AvisUtil offsets are applied
 * to the current angles, written back with method_19325, and the same angles are sent through the
 * player's field_3944 connection.
 */
package falcon.avis.mixin.render;

import falcon.avis.AvisUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow
    public abstract float method_19330();
    @Shadow
    public abstract float method_19329();
    @Shadow
    protected abstract void method_19325(float yaw, float pitch);
    @Shadow
    protected abstract void method_19327(double x, double y, double z);
    @Shadow
    public abstract class_243 method_19326();
    @Inject(method = "update", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Camera;setRotation(FF)V", shift = At.Shift.AFTER))
    private void applyRecoil(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // Returns early when there is no client player or the focused entity fails method_31747,
        // leaving the rotation untouched.
        if (mc.field_1724 == null || !focusedEntity.method_31747()) return;
        float yaw = this.method_19330() + AvisUtil.recoilYaw;
        // Example: with method_19329 at 10 and viewRecoil at 2, pitch becomes 10 - 1.37 = 8.63.
        float pitch = this.method_19329() - (AvisUtil.viewRecoil * 0.685F);
        method_19325(yaw, pitch);
        // This runs on every camera update, so a class_2828.class_2831 carrying the adjusted yaw,
        // pitch and the method_24828 flag is sent each time.
        mc.field_1724.field_3944.method_2883(new class_2828.class_2831(yaw, pitch, mc.field_1724.method_24828()));
    }
}
