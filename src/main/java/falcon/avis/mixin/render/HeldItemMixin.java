/*
 * Reshapes the first-person held-item view for the mod's items through Mixin hooks into the
 * held-item renderer class_759. Injections and redirects change the matrix stack around item
 * rendering. They add a fixed shift during one animation, a sliding use animation with a one-shot
 * sound, recoil and reload offsets, a glove arm and a gun-holding right arm. State that carries
 * from frame to frame lives in this instance's unique fields and in static AvisUtil fields, so
 * values ease across frames instead of jumping. Other redirects suppress the equip animation
 * between same-named mod items and replace the swing and light passed to the first-person item
 * render.
 */
package falcon.avis.mixin.render;

import falcon.avis.AvisFlashlight;
import falcon.avis.AvisOffsets;
import falcon.avis.AvisUtil;
import falcon.avis.item.AvisEditorItem;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;

import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_765;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemMixin {


    /**
     * Shadowed first-person item render; cancelSwingAndLightGun calls it in place of the
     * redirected call, so every hand drawn in renderItem goes through exactly one of those calls.
     */
    @Shadow
    protected abstract void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light);


    /**
     * Shadowed arm render that viewmodelRender calls with the glove's own matrix, its equip
     * progress and the arm field_6183.
     */
    @Shadow protected abstract void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm);

    /**
     * Client instance read for the player, the world, the camera and the per-frame lerp factors.
     */
    @Shadow @Final private class_310 field_4050;
    /**
     * Ordinal 10 picks the eleventh translate call in renderFirstPersonItem, counting from zero,
     * and the AFTER shift runs this code once that call has applied; the added shift and two
     * rotations then move everything drawn after it in that branch.
     */
    @Inject(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;translate(FFF)V",  shift = At.Shift.AFTER, ordinal = 10))


    public void changePullAnim(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        matrices.method_46416(0.33f, 0, 0);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(32));
        matrices.method_22907(class_7833.field_40715.rotationDegrees(-12));
    }

    @Inject(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getMaxUseTime()I",  shift = At.Shift.BY, by = 1, ordinal = 2))


    public void pullLength(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {

        float pullProgress = (item.method_7935() - (field_4050.field_1724.method_6014() - tickDelta + 1f)) / 10f;
    }

    @Unique private float currentY = 0f;
    @Unique private boolean soundPlayed = false;
    @Unique private class_1799 previousStack = class_1799.field_8037;

    /**
     * Replaces the whole call, so the eat-or-drink transform never runs for any stack reaching
     * this point; the lines below supply the motion instead.
     */
    @Redirect(method = "renderFirstPersonItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/item/HeldItemRenderer;applyEatOrDrinkTransformation(Lnet/minecraft/client/util/math/MatrixStack;FLnet/minecraft/util/Arm;Lnet/minecraft/item/ItemStack;)V"))


    public void fuelAnim(class_759 instance, class_4587 matrices, float tickDelta, class_1306 arm, class_1799 stack) {
        float bottomY = -0.3f;
        // Example: 12 ticks left at tickDelta 0.5 gives 12.5, so with a max use time of 25
        // progress is 0.5; progress falls from just above 1 toward 0 as the use runs.
        float remaining = field_4050.field_1724.method_6014() - tickDelta + 1f;
        float progress = remaining / stack.method_7935();

        // Any stack that does not equal the previous frame's stack re-arms the sound, so a new use
        // can play it again.
        if (!stack.equals(previousStack)) {
            soundPlayed = false;
        }

        // Whole ticks already spent on this use; the sound fires on the first frame this reaches
        // 4, and values under 4 re-arm it for the next use.
        int useTimeUsed = stack.method_7935() - field_4050.field_1724.method_6014();
        if (useTimeUsed < 4) {
            soundPlayed = false;
        }
        if (useTimeUsed >= 4 && !soundPlayed) {
            soundPlayed = true;

            // The sound is queued on the client's executor rather than played during rendering,
            // and the world null check runs when the task executes; it plays at the player's
            // position with volume 0.65 and pitch 0.75.
            field_4050.execute(() -> {
                if (field_4050.field_1687 != null) {
                    field_4050.field_1687.method_8396(field_4050.field_1724, field_4050.field_1724.method_24515(), class_3417.field_14883, class_3419.field_15248, 0.65f, 0.75f);
                }
            });
        }

        // Remembered for the next frame's comparison at the top of this method.
        previousStack = stack;


        // In the last 30% of the use currentY eases toward bottomY by the client's method_1534
        // factor each frame, so the drop depends on frame timing; otherwise it snaps back to 0 for
        // the next use.
        if (progress < 0.3) {
            currentY = class_3532.method_16439(field_4050.method_1534(), currentY, bottomY);
            matrices.method_46416(0, currentY, 0);
        } else {
            currentY = 0f;
        }

        // offset rises from 0 to 1 as progress falls, quadratically: progress 0.5 gives 0.75, so
        // the item moves 0.45 sideways and 0.375 down and turns 67.5, 7.5 and 22.5 degrees;
        // progress just above 1 at the start gives a tiny negative offset.
        float offset = 1f - (float) Math.pow(progress, 2);
        // side mirrors the sideways shift and the first and third rotations: +1 for arm
        // field_6183, -1 for the other arm.
        int side = arm == class_1306.field_6183 ? 1 : -1;

        matrices.method_46416(offset * 0.6f * side, offset * -0.5f, offset * 0.0f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * offset * 90f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(10f * offset));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(side * offset * 30f));
    }


    /**
     * Vertical reload dip shared by the flare gun and gun branches; switching between those items
     * carries the current value over instead of restarting from 0.
     */
    @Unique public float reload = 0f;
    @Unique public class_243 lowerGlove = class_243.field_1353;
    @Unique public class_243 lowerGloveTarget = new class_243(0.03, -0.18, -0.25);

    /**
     * Runs before renderItem draws anything, so translations applied here outside a push/pop pair
     * also move the item that renderItem then draws.
     */
    @Inject(method = "renderItem", at = @At("HEAD"))
    public void viewmodelRender(class_1309 entity, class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (entity instanceof class_746 player) {
            if (stack.method_7909() instanceof AvisGloveItem) {
                // The glove arm is drawn only once the client player exists and only when the
                // camera's method_19333 returns false.
                if (field_4050.field_1724 != null && !field_4050.field_1773.method_19418().method_19333()) {
                    // This push and the pop after the arm is drawn keep the glove-arm transforms
                    // off the item render that follows.
                    matrices.method_22903();
                    matrices.method_22904(-1, 0.05, 0.67);

                    AvisGloveItem glove = (AvisGloveItem) stack.method_7909();
                    // The lowered pose is used only when the glove is active and this is not the
                    // left-handed render.
                    boolean usingFirst = glove.isActive(stack) && !leftHanded;
                    float lerpFactor = field_4050.method_1534() * 0.6f;

                    // AvisUtil.armLowerGlove is static, so the eased offset persists across frames
                    // and is shared by every render reaching this branch; each frame it covers
                    // lerpFactor of the gap to the target or back to zero.
                    AvisUtil.armLowerGlove = AvisUtil.armLowerGlove.method_35590(
                            usingFirst ? AvisUtil.armLowerGloveTarget : class_243.field_1353,
                            lerpFactor
                    );

                    matrices.method_22904(AvisUtil.armLowerGlove.field_1352, AvisUtil.armLowerGlove.field_1351, AvisUtil.armLowerGlove.field_1350);
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(8));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(-10));
                    matrices.method_22907(class_7833.field_40718.rotationDegrees(33));
                    // field_4053 and field_4043 are lerped by the client's method_1488 value and
                    // inverted, so both fields at 1 give an equip progress of 0.
                    float equipProgress = 1.0F - class_3532.method_16439(field_4050.method_1488(), this.field_4053, this.field_4043);
                    // Left-handed renders pass 0 instead of the equip progress, and swing is
                    // always 0, so this arm never swings.
                    method_3219(matrices, vertexConsumers, light, leftHanded ? 0f : equipProgress, 0f, class_1306.field_6183);
                    matrices.method_22909();
                }
                }

            if (stack.method_7909() instanceof AvisEditorItem && !leftHanded) {
                // Recoil shifts along z and along x around a 0.925 pivot: recoil 1 gives z 0.125
                // and x 0.00225, recoil 0 gives no z shift but x -0.02775; these shifts are not
                // popped, so they move the item.
                matrices.method_46416(0, 0, AvisUtil.viewmodelRecoil * 0.125f);
                matrices.method_46416((AvisUtil.viewmodelRecoil - 0.925f) * 0.030f, 0, 0);
            }

            if (stack.method_7909() instanceof AvisFlareGun && renderMode.method_29998() && field_4050 != null && !leftHanded) {
                matrices.method_46416(0, 0, AvisUtil.viewmodelRecoil * 0.125f);
                matrices.method_46416((AvisUtil.viewmodelRecoil - 0.925f) * 0.030f, 0, 0);

                // Each frame reload covers 0.85 times the method_1534 factor of its gap toward
                // -0.33 while the flare cooldown is positive, and toward 0 otherwise.
                if (AvisUtil.flareCooldown > 0) {
                    this.reload = class_3532.method_16439(0.85F * field_4050.method_1534(), reload, -0.33F);
                } else {
                    this.reload = class_3532.method_16439(0.85F * field_4050.method_1534(), reload, 0.0F);
                }
                matrices.method_46416(0, reload, 0);
            }


            if (stack.method_7909() instanceof AvisGunItem && renderMode.method_29998() && field_4050 != null) {
                    // offsets can be null; the recoil and reload shifts still apply then, and only
                    // the arm drawing below is skipped.
                    var offsets = AvisOffsets.get((AvisGunItem) stack.method_7909());

                    //recoil offset
                    if (!leftHanded) {
                        matrices.method_46416(0, 0, AvisUtil.viewmodelRecoil * 0.125f);
                        matrices.method_46416((AvisUtil.viewmodelRecoil - 0.925f) * 0.030f, 0, 0);
                    }

                    //reload

                    if (AvisUtil.reloadTimer > 0) {
                        this.reload = class_3532.method_16439(0.85F * field_4050.method_1534(), reload, -0.33F);
                    } else {
                        this.reload = class_3532.method_16439(0.85F * field_4050.method_1534(), reload, 0.0F);
                    }
                    matrices.method_46416(0, reload, 0);


                    //offsets: draw the right arm holding the gun when the off hand is empty
                    if (offsets != null && !leftHanded && player.method_6079().method_7960()) {
                        // Pushed so the arm transforms below are undone before renderItem draws
                        // the gun.
                        matrices.method_22903();

                        // f is the side multiplier, fixed at 1, so only the right-side pose is
                        // built.
                        float f = 1.0F;

                        matrices.method_46416(f * 0.64000005F, -0.6f, -0.71999997F);
                        matrices.method_22907(class_7833.field_40716.rotationDegrees(f * 45.0F));

                        // sin is 0 and sin1 is about 0, the float sine of pi, so the two rotations
                        // using them add next to nothing and the pose is fixed apart from the
                        // offsets values.
                        float sin = class_3532.method_15374(0);
                        float sin1 = class_3532.method_15374(3.1415927F);
                        matrices.method_22907(class_7833.field_40716.rotationDegrees(f * sin1 * 70.0F));
                        matrices.method_22907(class_7833.field_40718.rotationDegrees(f * sin * -20.0F));

                        matrices.method_46416(f * -1.0F, 3.6F, 3.5F);
                        // Per-gun values from AvisOffsets add to these base angles in degrees and,
                        // further down, to the final translation.
                        matrices.method_22907(class_7833.field_40718.rotationDegrees(f * 120.0F + offsets.rotX));
                        matrices.method_22907(class_7833.field_40714.rotationDegrees(200.0F + offsets.rotY));
                        matrices.method_22907(class_7833.field_40716.rotationDegrees(f * -135.0F + offsets.rotZ));

                        matrices.method_46416(f * 5.6f + offsets.x, 0.f + offsets.y, 0.f + offsets.z);


                        // The player's renderer is looked up through the dispatcher and cast to
                        // class_1007 so its method_4221 can draw the arm with the current matrices
                        // and light.
                        class_1007 playerEntityRenderer = (class_1007)this.field_4046.method_3953(player);
                        playerEntityRenderer.method_4221(matrices, vertexConsumers, light, player);
                        matrices.method_22909();
                    }
                }
            }
        }


    @Shadow @Final private class_898 field_4046;

    @Shadow protected abstract void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm);

    /**
     * Shadowed equip values; viewmodelRender lerps field_4053 and field_4043, and noEquipAnim
     * reads field_4043.
     */
    @Shadow private float field_4053;

    /**
     * Main-hand stack the renderer last recorded, compared by display name in noEquipAnim.
     */
    @Shadow private class_1799 field_4047;

    @Shadow private float field_4043;


    // Skips the equip animation when switching to a mod item with the same name
    @Redirect(method = "updateHeldItems", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/MathHelper;clamp(FFF)F", ordinal = 2))
    public float noEquipAnim(float value, float min, float max) {
        // Without a client or client player the method returns the plain clamp of the given value.
        if (this.field_4050 != null && this.field_4050.field_1724 != null) {
            class_746 clientPlayerEntity = this.field_4050.field_1724;
            class_1799 itemStack = clientPlayerEntity.method_6047();

            // Only guns, flare guns and gloves get the name check; every other item keeps the
            // given value.
            if (itemStack.method_7909() instanceof AvisGunItem || itemStack.method_7909() instanceof AvisFlareGun || itemStack.method_7909() instanceof AvisGloveItem) {
                // Names are compared as display strings, so two distinct stacks with the same
                // shown name count as unchanged.
                String currentItemName = itemStack.method_7964().getString();
                String mainHandItemName = this.field_4047.method_7964().getString();

                if (currentItemName.equals(mainHandItemName)) {
                    // Returns 1 minus field_4043 instead of the given value, so progress heads to
                    // fully equipped; with field_4043 at 0.2 and bounds of -0.4 and 0.4 the step
                    // is 0.4.
                    return class_3532.method_15363(1 - field_4043, min, max);
                }

                return class_3532.method_15363(value, min, max);
            }
        }
        return class_3532.method_15363(value, min, max);
    }


        /**
         * Packs 15 and 15 into one light value, the bright end that lerpLight moves toward during
         * a muzzle flash.
         */
        @Unique int maxLight = class_765.method_23687(15, 15);


    /**
     * Replaces every renderFirstPersonItem call in renderItem, so items render only through one of
     * the method_3228 calls below; with a null player nothing is drawn.
     */
    @Redirect(method = "renderItem(FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;Lnet/minecraft/client/network/ClientPlayerEntity;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/item/HeldItemRenderer;renderFirstPersonItem(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/util/Hand;FLnet/minecraft/item/ItemStack;FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V"))
    public void cancelSwingAndLightGun(class_759 instance, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress,
                                       class_4587 matrices, class_4597 vertexConsumers, int light) {

        if (player != null) {
            // The branch depends on the main-hand item even when hand is the other hand, so an
            // off-hand stack also loses its swing while a gun, flare gun or glove is in the main
            // hand.
            class_1792 heldItem = player.method_6047().method_7909();
               if (heldItem instanceof AvisGunItem gun) {
                // Flashlight on and nightmare off forces full light; this check comes first in
                // each branch, so it wins over muzzle flash.
                if (AvisFlashlight.flashOn && !AvisUtil.nightmare) {
                    light = class_765.method_23687(15, 15);
                    method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices, vertexConsumers, light);
                } else if (AvisUtil.muzzleFlash < 0.1f || gun.getAmmoType() == 0 || gun.getAmmoType() == 6) {
                    method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices,
                            vertexConsumers, light);
                } else {
                    method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices,
                            vertexConsumers, AvisUtil.lerpLight(AvisUtil.muzzleFlash, light, maxLight));
                }
               } else if (heldItem instanceof AvisFlareGun) {
            if (AvisFlashlight.flashOn && !AvisUtil.nightmare) {
                light = class_765.method_23687(15, 15);
                method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices, vertexConsumers, light);
            } else if (AvisUtil.muzzleFlash < 0.1f) {
                method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices,
                        vertexConsumers, light);
            } else {
                method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices,
                        vertexConsumers, AvisUtil.lerpLight(AvisUtil.muzzleFlash, light, maxLight));
            }
        } else if (heldItem instanceof AvisGloveItem) {
            if (AvisFlashlight.flashOn && !AvisUtil.nightmare) {
                light = class_765.method_23687(15, 15);
                method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices, vertexConsumers, light);
            } else {
                method_3228(player, tickDelta, pitch, hand, 0, item, equipProgress, matrices,
                        vertexConsumers, light);
            }
        } else if (AvisFlashlight.flashOn && !AvisUtil.nightmare) {
                light = class_765.method_23687(15, 15);
                method_3228(player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light);
            }else {
                method_3228(player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light);
            }
        }
    }
}
