/*
 * Changes how entity labels and block light are computed for rendering. Name tags are drawn in two
 * passes, with players in AvisUtil.clientFriends tinted a fixed color, and getBlockLight is raised
 * to the flashlight level in AvisUtil.flashlightLightMap whenever that is brighter.
 */
package falcon.avis.mixin.render;

import falcon.avis.AvisUtil;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_897;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {
    @Redirect(method = "renderLabelIfPresent(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/font/TextRenderer;draw(Lnet/minecraft/text/Text;FFIZLorg/joml/Matrix4f;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/client/font/TextRenderer$TextLayerType;II)I"))
    private int coolNametag(class_327 instance, class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_327.class_6415 layerType, int backgroundColor, int light) {
        // When the client player passes method_7337 or method_7325, the label is drawn once on
        // layer field_33993 with the caller's own shadow and background.
        if (class_310.method_1551().field_1724.method_7337() || class_310.method_1551().field_1724.method_7325()) {
            instance.method_30882(text, x, y, color, shadow, matrix, vertexConsumers, class_327.class_6415.field_33993, backgroundColor, light);
            return color;
        }
        // Labels that don't belong to a listed player (e.g. named mobs) have no entry
        var entry = class_310.method_1551().method_1562().method_2874(text.getString());
        boolean friends = entry != null && AvisUtil.clientFriends.contains(entry.method_2966().getId());
        if (friends) {
            // Packs 30, 255 and 165 into bits 16, 8 and 0, giving 0x1EFFA5.
            color = 30 << 16 | 255 << 8 | 165;
            // Both branches draw twice with background 0: first shadowed on field_33993 at the
            // given light, then unshadowed at light 0xFF on field_33994 for friends or field_33995
            // otherwise.
            instance.method_30882(text, x, y, color, true, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, light);
            instance.method_30882(text, x, y, color, false, matrix, vertexConsumers, class_327.class_6415.field_33994, 0, 0xFF);
        } else {
            instance.method_30882(text, x, y, color, true, matrix, vertexConsumers, class_327.class_6415.field_33993, 0, light);
            instance.method_30882(text, x, y, color, false, matrix, vertexConsumers, class_327.class_6415.field_33995, 0, 0xFF);
        }
        return color;
    }

    @Inject(method = "getBlockLight", at = @At("RETURN"), cancellable = true)
    private void entityFlashlightLight(T entity, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        int vanillaLight = cir.getReturnValueI();
        // For a class_746 entity while the method_31044().method_31034() check holds, the vanilla
        // value is returned unchanged.
        if (entity instanceof class_746 && class_310.method_1551().field_1690.method_31044().method_31034()) {
            cir.setReturnValue(vanillaLight);
            return;
        }
        int flashlightLight;
        // The lookup holds the map's lock and uses pos.method_10063() as the key.
        synchronized (AvisUtil.flashlightLightMap) {
            flashlightLight = AvisUtil.flashlightLightMap.get(pos.method_10063());
        }
        // Scales by 15/255 with integer division, so 255 gives 15 and 128 gives 1920 / 255 = 7.
        final int finalLight = ((flashlightLight * 15) / 255);
        int maxLight = Math.max(vanillaLight, finalLight);
        cir.setReturnValue(maxLight);
    }
}
