/*
 * Drives the nightmare effect's strength each frame from the head of render in class_761, and sets
 * fog after applyFog. It compares AvisUtil.nightmare with the value seen on the previous frame so
 * that entry and exit steps run once. While the flag is set, it eases a private intensity toward
 * 0.31 and publishes it as AvisUtil.eggTensity for eggsound and nightmareblocks to read.
 */
package falcon.avis.mixin.egg;

import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.AvisUtil;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_6854;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class updateeggtensity
{
    /**
     * These are static, so the intensity and the previous-frame flag are shared by every class_761
     * instance rather than kept per renderer.
     */
    @Unique
    private static float eggTensityCurrent = 0.0f;
    @Unique
    private static boolean lastNightmare = false;

    @Inject(method = "render", at = @At("HEAD"))
    public void updateeggs(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmapTextureManager, Matrix4f matrix4f, CallbackInfo ci)
    {
        // Runs once, on the frame nightmare turns on: it marks a cutscene and restarts the
        // intensity from 0.
        if (AvisUtil.nightmare && !lastNightmare)
        {
            AvisUtil.inCutscene = true;

            eggTensityCurrent = 0;
            field_4088.method_1483().method_4881();
        }

        // Runs once, on the frame nightmare turns off: it clears the cutscene flag and resets
        // field_1842, which the ramp below may have set.
        if (!AvisUtil.nightmare && lastNightmare)
        {
            AvisUtil.inCutscene = false;

            field_4088.method_1483().method_4881();
            if (field_4088.field_1690.field_1842)
                field_4088.field_1690.field_1842 = false;
        }

        if (AvisUtil.nightmare)
        {
            // Each frame closes a fixed fraction of the remaining gap to 0.31, so the value
            // approaches 0.31 without passing it while the step factor stays between 0 and 1.
            // Example: with commandX times method_1534() equal to 0.1, the values go 0, 0.031,
            // 0.0589.
            eggTensityCurrent = eggTensityCurrent + (0.31f - eggTensityCurrent) *
                    (AvisUtil.commandX * field_4088.method_1534());

            // 0.309 sits just under the 0.31 limit, so this fires only near the end of the ramp.
            // After that it fires on every frame while nightmare stays on.
            if (eggTensityCurrent > 0.309f)
            {
                field_4088.method_1483().method_4881();
                field_4088.field_1690.field_1842 = true;
            }
        }
        else
        {
            eggTensityCurrent = 0.0f;
        }

        // Written after the update, so the later renderLayer calls in this render see this frame's
        // value.
        AvisUtil.eggTensity = eggTensityCurrent;

        lastNightmare = AvisUtil.nightmare;
    }

    /**
     * Shift AFTER makes these fog calls run after applyFog returns in render.
     */
    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/BackgroundRenderer;applyFog(Lnet/minecraft/client/render/Camera;Lnet/minecraft/client/render/BackgroundRenderer$FogType;FZF)V", shift = At.Shift.AFTER))
    public void eggFog(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmapTextureManager, Matrix4f matrix4f, CallbackInfo ci)
    {
        if (AvisUtil.nightmare)
        {
            RenderSystem.setShaderFogShape(class_6854.field_36351);
            RenderSystem.setShaderFogColor(0, 0, 0, class_3532.method_15363(AvisUtil.eggTensity/0.31f, 0, 1));
            RenderSystem.setShaderFogStart(0);
            // Fog starts at 0, and its end shrinks as intensity grows: 158.72 at 0, 79.36 at
            // 0.155, about 0.51 at 0.309. The colour's last channel is intensity over 0.31, passed
            // through method_15363 with 0 and 1.
            RenderSystem.setShaderFogEnd((0.31f-AvisUtil.eggTensity) * 512.0f);
        }
    }

    @Shadow @Final private class_310 field_4088;
}
