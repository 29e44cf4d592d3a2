/*
 * Patches class_1297 in three places. scheduleVelocityUpdate is cancelled for class_1667
 * instances. In readNbt, getNbtForWorldborder stores a list local at the getDouble calls, and
 * worldBorder replaces the setPos call with method_23327 fed from that list. getStepHeight returns
 * 1 for entities where method_31747() is true, method_5624() is false and the y of method_5720()
 * is below -0.75.
 */
package falcon.avis.mixin;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1667;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    @Shadow private float field_6013;
    @Shadow private class_2338 field_22468;
    @Shadow protected boolean field_6000;
    @Shadow private class_243 field_18276;

    @Shadow public abstract boolean method_5715();
    @Shadow public abstract boolean method_31747();

    @Shadow protected abstract void method_5623(
            double heightDifference,
            boolean onGround,
            class_2680 landedState,
            class_2338 landedPosition
    );

    @Shadow public abstract boolean method_24828();

    @Shadow public abstract class_243 method_5828(float tickDelta);

    @Shadow public abstract class_243 method_5720();

    @Shadow public abstract boolean method_5624();

    @Shadow public abstract double method_23321();

    @Shadow public abstract void method_18800(double x, double y, double z);

    @Shadow public abstract double method_23317();

    @Shadow public abstract double method_23318();

    @Shadow public abstract class_1299<?> method_5864();

    @Shadow public abstract class_1937 method_37908();

    @Shadow public abstract void method_31472();

    private double bruhh = 0;
    private double djPoint = 0;
    boolean wasJumping = false;
    private class_2338 bruhhh = new class_2338(0, 0, 0);
    private class_2680 bruhhhh = new class_2680(class_2246.field_10124, null, null);


    @Inject(method = "scheduleVelocityUpdate", at = @At(
            value = "HEAD"),
            cancellable = true
    )
    public void projectileMidairHitSound(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        // Cancelling at HEAD skips the whole method for class_1667 instances; other entities run
        // it normally.
        if (entity instanceof class_1667) {
            ci.cancel();
        }
    }
    /**
     * Shared between the two readNbt hooks on the same instance. The inject writes it, and the
     * redirect reads whatever was stored last.
     */
    @Unique
    class_2499 captureNbtList = new class_2499();
    @Inject(method = "readNbt", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/nbt/NbtList;getDouble(I)D"
            ),
            locals = LocalCapture.CAPTURE_FAILHARD
    )
    public void getNbtForWorldborder(class_2487 nbt, CallbackInfo ci, class_2499 nbtList, class_2499 nbtList2, class_2499 nbtList3) {
        // With no ordinal the inject fires at every getDouble call the target matches, and each
        // time stores the first captured list local.
        captureNbtList = nbtList;
    }
    @Redirect(method = "readNbt", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/Entity;setPos(DDD)V"
    ))
    public void worldBorder(class_1297 instance, double x, double y, double z) {
        // The x, y, z passed to setPos are ignored. Elements 0, 1 and 2 of the captured list go to
        // method_23327 instead, so a list [10.5, 64.0, -3.2] passes exactly those values.
        instance.method_23327(captureNbtList.method_10611(0), captureNbtList.method_10611(1), captureNbtList.method_10611(2));
    }

    Random random = new Random();
    @Inject(method = "getStepHeight", at = @At(
            value = "RETURN"),
            cancellable = true
    )
    public void sneakStep(CallbackInfoReturnable<Float> cir) {
        // A y of -0.8 qualifies and -0.7 keeps the original step height; when method_5624() is
        // true or method_31747() is false, the original value is returned.
        if(!this.method_5624() && this.method_31747() && this.method_5720().field_1351 < -0.75){
            cir.setReturnValue(1f);
            cir.cancel();
        }
    }

}
