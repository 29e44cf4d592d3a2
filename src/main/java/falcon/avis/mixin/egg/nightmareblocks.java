/*
 * Wraps each renderLayer call made from render in class_761. With AvisUtil.nightmare off, the call
 * passes straight through. With it on, the layer is drawn under extra scale, offset and rotation
 * driven by AvisUtil.eggTensity, which updateeggtensity refreshes at the head of the same render.
 */
package falcon.avis.mixin.egg;

import falcon.avis.AvisUtil;

import net.minecraft.class_1921;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_761;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_761.class)
public abstract class nightmareblocks
{

    @Shadow protected abstract void method_3251(class_1921 renderLayer, class_4587 matrices, double cameraX, double cameraY, double cameraZ, Matrix4f matrix4f);

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/WorldRenderer;renderLayer(Lnet/minecraft/client/render/RenderLayer;Lnet/minecraft/client/util/math/MatrixStack;DDDLorg/joml/Matrix4f;)V"))
    public void fatlands(class_761 instance, class_1921 renderLayer, class_4587 matrices, double cameraX, double cameraY, double cameraZ, Matrix4f positionMatrix)
    {
        if (AvisUtil.nightmare)
        {
            matrices.method_22903();

            float t = AvisUtil.eggTensity;

            // Each axis scale is method_16439 of t with 1 and a second value. Y uses -2.05 where X
            // and Z use 0.99.
            float scaleX = class_3532.method_16439(t, 1, 0.99f);
            float scaleY = class_3532.method_16439(t, 1, -2.05f);
            float scaleZ = class_3532.method_16439(t, 1, 0.99f);

            matrices.method_22905(scaleX, scaleY, scaleZ);

            // The 350 offset applies only above 0.309, the same threshold at which
            // updateeggtensity treats the ramp as finished.
            matrices.method_46416(0, t > 0.309f ? 350 : 0, 0);

            // Both rotations are small: at t 0.31 each turns -0.31 degrees.
            matrices.method_22907(class_7833.field_40717.rotationDegrees(-1*t));
            matrices.method_22907(class_7833.field_40713.rotationDegrees(-1*t));

            method_3251(renderLayer, matrices, cameraX, cameraY, cameraZ, positionMatrix);

            matrices.method_22909();
        }
        else
        {
            method_3251(renderLayer, matrices, cameraX, cameraY, cameraZ, positionMatrix);
        }
    }

    @Unique
    public double cameraXold = 0.0d;
}
