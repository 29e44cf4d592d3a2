/*
 * Extends the game renderer's crosshair targeting, field of view, view bobbing, hurt tilt and
 * world rendering, sharing state with the rest of the mod through static AvisUtil fields. getFov
 * runs a timed zoom between 1x and 2x, or 4x while scoped with the sniper rifle. The bobView hooks
 * run in order: HEAD sets bobScale and may cancel the whole method, the lerp redirect scales
 * vanilla bobbing by bobScale, and TAIL adds sway and a tilt from vertical velocity. The
 * renderWorld redirects keep the projection and view matrices in AvisUtil and decay recoil and
 * muzzle flash once per frame.
 */
package falcon.avis.mixin.render;

import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.AvisClient;
import falcon.avis.AvisSounds;
import falcon.avis.AvisUtil;
import falcon.avis.ClientConfigManager;
import falcon.avis.item.AvisGunItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Environment(value = EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class MixinGameRenderer {
    /**
     * Taken from class_310.method_1551() when the mixin instance is built, and shared by every
     * injection below.
     */
    @Unique class_310 client = class_310.method_1551();
    /**
     * Scoped state from the previous zoom frame, so leaving the scope does not also play the
     * zoom-out sound.
     */
    @Unique private boolean previouslyScoped = false;
    /**
     * Zero until the first zoom change, which getFov treats as never having zoomed.
     */
    @Unique private long zoomStartTime = 0;
    @Unique private boolean wasZoomed = false;

    @Shadow protected abstract void method_3186(class_4587 matrices, float tickDelta);

    // 181 = PUTFIELD
    @Inject(method = "updateTargetedEntity", at = @At(value = "FIELD", opcode = 181, target = "Lnet/minecraft/client/MinecraftClient;crosshairTarget:Lnet/minecraft/util/hit/HitResult;", shift = At.Shift.AFTER, ordinal = 2), locals = LocalCapture.CAPTURE_FAILHARD)
    public void myfuckinggod(float tickDelta, CallbackInfo ci, class_1297 entity, double maxDistance, class_243 vec3d, boolean bl, int reach, double distanceSquared, class_243 vec3d2, class_243 vec3d3, float scale, class_238 box, class_3966 entityHitResult, class_1297 entity2) {
        client.field_1692 = entity2;
    }

    /**
     * Replaces every 9.0 double constant in updateTargetedEntity, not just one occurrence.
     */
    @ModifyConstant(method = "updateTargetedEntity", constant = @Constant(doubleValue = 9.0))
    public double increaseTargetDistance(double constant) {
        return 64.0;
    }

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    public void getFov(CallbackInfoReturnable<Double> cir) {
        // While the nightmare effect is strong enough, the field of view is pinned and no zoom
        // state is updated.
        if (AvisUtil.nightmare && AvisUtil.eggTensity > 0.309f) {
            cir.setReturnValue(110.0);
            return;
        }

        double baseFov = cir.getReturnValue();
        double transitionTime = 0.2; // duration in seconds

        boolean holdingSniper = client.field_1724.method_6047().method_7909() == AvisGunItem.SNIPER_RIFLE;
        boolean shouldZoom = AvisClient.zoomed || (AvisUtil.scoped && holdingSniper);

        // The timer restarts only on a change between zoomed and unzoomed; sounds skip scope
        // transitions.
        if (shouldZoom != wasZoomed) {
            zoomStartTime = System.nanoTime();
            if (shouldZoom && !AvisUtil.scoped) client.field_1724.method_5783(AvisSounds.ZOOM_IN_EVENT, 0.45f, 1);
            else if (!shouldZoom && !previouslyScoped)
                client.field_1724.method_5783(AvisSounds.ZOOM_OUT_EVENT, 0.45f, 1);
            wasZoomed = shouldZoom;
        }

        if (!holdingSniper) AvisUtil.scoped = false;
        if (zoomStartTime == 0) {
            cir.setReturnValue(baseFov);
            return;
        }
        // The zoom factor eases linearly over 0.2 s: scoped, 0.1 s in, progress = 3 * 0.5 = 1.5,
        // giving factor 2.5 when zooming in (1 + 1.5) or when zooming out (4 - 1.5).
        double targetZoom = AvisUtil.scoped ? 4 : 2;
        double elapsed = (System.nanoTime() - zoomStartTime) / 1_000_000_000.0;
        double progress = (targetZoom - 1) * Math.min(elapsed / transitionTime, 1.0);

        double factor = shouldZoom ? 1 + progress : targetZoom - progress;
        previouslyScoped = AvisUtil.scoped;
        cir.setReturnValue(baseFov / factor);
    }

    /**
     * Eases toward 1 or 0.5 depending on method_5624, then scales both ends of the vanilla bob
     * lerp.
     */
    @Unique float bobScale = 0;

    @Inject(method = "bobView", at = @At("HEAD"), cancellable = true)
    public void noBobWhenScoped(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (client.field_1724.method_5624())
            bobScale = class_3532.method_16439(client.method_1534(), bobScale, 1);
        else bobScale = class_3532.method_16439(client.method_1534(), bobScale, 0.5f);

        // Cancelling at HEAD skips the vanilla bob, the lerp redirect and the TAIL hook, so sway
        // is zeroed here.
        if (AvisUtil.scoped || AvisUtil.nightmare && AvisUtil.eggTensity > 0.309f) {
            AvisUtil.swayX = 0;
            AvisUtil.swayZ = 0;
            ci.cancel();
        }
    }

    @Redirect(method = "bobView", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/MathHelper;lerp(FFF)F"))
    public float lessBobWhenWalk(float delta, float start, float end) {
        return class_3532.method_16439(delta, start * this.bobScale, end * this.bobScale);
    }

    @Unique private float tilt = 0;

    @Inject(method = "bobView", at = @At("TAIL"), cancellable = true)
    private void addMoreBobs(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (client.field_1724.method_7325()) {
            ci.cancel();
            return;
        }

        AvisUtil.updateSway(client);

        matrices.method_46416(AvisUtil.swayX, 0, AvisUtil.swayZ);

        float velY = (float) client.field_1724.method_18798().field_1351;
        // atan bounds the tilt to about ±23.6 degrees before config scaling; velY -0.5 gives
        // atan(0.1) * 15 ≈ 1.5, negated to -1.5 with a jump bob setting of 1.
        float finalY = (float) Math.atan(-velY * 0.2f) * 15;
        float finalTilt = finalY * (ClientConfigManager.getJumpBob() * (AvisUtil.doubleJump ? 2 : 1)) * -1;

        // Tilt that would push field_6004 past ±90 keeps only 10% of the excess: field_6004 85 and
        // tilt 10 give (95 - 90) * 0.1 + 90 - 85 = 5.5.
        if (client.field_1724.field_6004 + finalTilt < -90)
            finalTilt = ((client.field_1724.field_6004 + finalTilt - -90) * 0.1f) + -90 - client.field_1724.field_6004;
        else if (client.field_1724.field_6004 + finalTilt > 90)
            finalTilt = ((client.field_1724.field_6004 + finalTilt - 90) * 0.1f) + 90 - client.field_1724.field_6004;

        if (client.field_1724.method_24828())
            finalTilt = 0;

        // The spawn animation overrides the velocity tilt, starting at 20 degrees and reaching 10
        // halfway through spawnAnimTime.
        if (AvisUtil.doSpawnAnim && !client.field_1690.field_1842) {
            long timeElapsed = System.currentTimeMillis() - AvisUtil.spawnAnimStart;
            finalTilt = (1f - (float) timeElapsed / AvisUtil.spawnAnimTime) * 20;
        }

        // Frame-rate-scaled smoothing: with a delta of 1, tilt closes 35% of the gap to finalTilt
        // each call, and is then clamped to ±90.
        tilt = class_3532.method_15363((tilt - finalTilt) * (float) Math.pow(0.65f, client.method_1534()) + finalTilt, -90, 90);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(tilt));

        // Published so other code can read the current tilt.
        AvisUtil.jumpBob = tilt;
    }

    @ModifyVariable(method = "tiltViewWhenHurt(Lnet/minecraft/client/util/math/MatrixStack;F)V", at = @At(value = "STORE", ordinal = 0), index = 4)
    private float lessAimpunch(float amount) {
        // Hurt tilt stored at local index 4 is cut to 60% except while scoped.
        if (!(AvisUtil.scoped)) return amount * 0.6f;
        return amount;
    }

    @Redirect(method = "renderWorld", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/GameRenderer;loadProjectionMatrix(Lorg/joml/Matrix4f;)V"))
    public void stealProjMatAndLerp(class_757 renderer, Matrix4f projectionMatrix) {
        // The vanilla load still runs first; only a reference to the matrix is kept afterwards.
        renderer.method_22709(projectionMatrix);
        AvisUtil.storeProjMat = projectionMatrix;

        float delta = client.method_1534();
        // Recoil decays in proportion to its size: viewmodelRecoil 1.0 at a delta of 1 becomes 1 -
        // 0.125 = 0.875, and it snaps to 0 below 0.05 so it settles.
        if (AvisUtil.viewmodelRecoil > 0) {
            AvisUtil.viewmodelRecoil -= 0.1f * delta * (AvisUtil.viewmodelRecoil * 1.25f);
            if (AvisUtil.viewmodelRecoil < 0.05f) AvisUtil.viewmodelRecoil = 0;
        }
        if (AvisUtil.viewRecoil > 0) {
            AvisUtil.viewRecoil -= 0.15f * delta * (AvisUtil.viewRecoil * 1.25f);
            if (AvisUtil.viewRecoil < 0.05f) AvisUtil.viewRecoil = 0;
        }
        // Muzzle flash fades linearly, by 0.25 per unit of delta.
        if (AvisUtil.muzzleFlash > 0) {
            AvisUtil.muzzleFlash -= 0.25f * delta;
            if (AvisUtil.muzzleFlash < 0.05f) AvisUtil.muzzleFlash = 0;
        }

        // With a delta of 1, recoil yaw keeps 25% of its value each frame.
        AvisUtil.recoilYaw = class_3532.method_16439(0.75f * delta, AvisUtil.recoilYaw, 0);
        if (Math.abs(AvisUtil.recoilYaw) < 0.05f)
            AvisUtil.recoilYaw = 0;
    }

    @Redirect(method = "renderWorld", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setInverseViewRotationMatrix(Lorg/joml/Matrix3f;)V"))
    public void stealViewMat(Matrix3f inverseViewRotationMatrix) {
        // Forwards the call unchanged, then keeps a reference to the matrix for later use.
        RenderSystem.setInverseViewRotationMatrix(inverseViewRotationMatrix);
        AvisUtil.storeViewMat = inverseViewRotationMatrix;
    }
}
