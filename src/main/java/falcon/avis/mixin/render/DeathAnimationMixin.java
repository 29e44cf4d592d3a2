/*
 * Adjusts player models during setupTransforms: one hook hides the legs while riding a CarEntity,
 * the other plays a headshot death effect using the previous death tick stored through DeathInfo
 * between frames.
 */
package falcon.avis.mixin.render;

import falcon.avis.DeathInfo;
import falcon.avis.entity.other.CarEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_591;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class DeathAnimationMixin {
    @Shadow
    protected class_583<?> field_4737;

    @Shadow
    public abstract class_583<?> method_4038();

    @Unique
    public int lastTime;

    @Inject(at = @At("TAIL"), method = "<init>")
    private void storeTime(class_5617.class_5618 ctx, class_583<?> entityModel, float shadowRadius, CallbackInfo ci) {
        this.lastTime = 0;
    }

    /**
     * Runs just before the second MatrixStack.multiply call; the entity must implement DeathInfo
     * and the model must be a class_591, or the casts throw.
     */
    @Inject(at = @At(value = "INVOKE", ordinal = 1, target = "Lnet/minecraft/client/util/math/MatrixStack;multiply(Lorg/joml/Quaternionf;)V"), method = "setupTransforms")
    public void headshotDeathAnim(class_1309 entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, CallbackInfo ci) {
        if (entity instanceof class_1657) {
            class_591<?> model = (class_591<?>) method_4038();
            DeathInfo tracker = (DeathInfo) entity;
            int lastTime = tracker.getLastDeathTime();
            // Trace with field_6213 going 0, 1, 1, 2: the first frame at 1 sees a stored 0 and
            // spawns three field_11237 particles at eye height, the next frame at 1 sees a stored
            // 1 and shows the head, and from 2 on the head is hidden.
            if (tracker.wasHeadshot()) {
                if (entity.field_6213 > 1) {
                    model.field_3398.field_3665 = false;
                } else {
                    if (lastTime == 0 && entity.field_6213 == 1) {
                        entity.method_37908().method_8406(class_2398.field_11237, entity.method_23317(), entity.method_23320(), entity.method_23321(), 0, 0, 0);
                        entity.method_37908().method_8406(class_2398.field_11237, entity.method_23317(), entity.method_23320(), entity.method_23321(), 0, 0, 0);
                        entity.method_37908().method_8406(class_2398.field_11237, entity.method_23317(), entity.method_23320(), entity.method_23321(), 0, 0, 0);
                    } else {
                        model.field_3398.field_3665 = true;
                    }
                }
                // Storing the tick every frame keeps the particles from repeating; when
                // wasHeadshot is false nothing is stored and head visibility is left unchanged.
                tracker.setLastDeathTime(entity.field_6213);

            }
        }
    }

    @Inject(at = @At(value = "HEAD"), method = "setupTransforms")
    public void noLegs(class_1309 entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, CallbackInfo ci) {
        if (entity instanceof class_1657) {
            class_591<?> model = (class_591<?>) method_4038();
            // Both branches set the legs, because method_4038 returns the one model this renderer
            // reuses for every player, so hidden legs would otherwise carry over to the next
            // player drawn.
            if (entity.method_5765() && entity.method_5854() instanceof CarEntity) {
                model.field_3392.field_3665 = false;
                model.field_3397.field_3665 = false;
            } else {
                model.field_3392.field_3665 = true;
                model.field_3397.field_3665 = true;
            }
        }
    }
}
