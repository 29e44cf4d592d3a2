/*
 * Replaces the title-screen logo drawing. The second drawTexture call in draw is suppressed, and
 * the first is swapped for drawLogo. drawLogo draws a day or night logo, chosen by
 * AvisUtil.systemDay, as a textured quad whose position shifts with the mouse's offset from the
 * window centre.
 */
package falcon.avis.mixin.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.AvisUtil;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;
import net.minecraft.class_8020;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_8020.class)
public class MixinLogoDrawer {
    @Unique
    private static final class_2960 AVIS_LOGO_NIGHT = new class_2960("avis", "textures/gui/title/avis_night.png");
    @Unique
    private static final class_2960 AVIS_LOGO = new class_2960("avis", "textures/gui/title/avis.png");
    @Unique
    private class_2960 avisLogoTexture;

    /**
     * Empty body, so the drawTexture call at ordinal 1 draws nothing.
     */
    @Redirect(method = "draw(Lnet/minecraft/client/gui/DrawContext;IFI)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIFFIIII)V", ordinal = 1))
    public void noEdition(class_332 instance, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    @Redirect(method = "draw(Lnet/minecraft/client/gui/DrawContext;IFI)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIFFIIII)V", ordinal = 0))
    public void avisLogo(class_332 instance, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // The texture is chosen again on every draw, so a change in AvisUtil.systemDay shows on
        // the next frame.
        this.avisLogoTexture = AvisUtil.systemDay ? AVIS_LOGO : AVIS_LOGO_NIGHT;
        // Draws the full 256x64 texture region into a 384x96 area, which is 1.5x scale, 60 pixels
        // left of the vanilla x. The vanilla u and v are kept.
        drawLogo(instance, this.avisLogoTexture, x - 60, y, 384, 96, u, v, 256, 64, 256, 64);
    }

    @Unique
    public void drawLogo(class_332 context, class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        class_310 client = class_310.method_1551();
        // These are mouse offsets from the window centre in window pixels. For example, in a
        // 1920-wide window with the cursor at x 1200, mouseX is 240.
        double mouseX = client.field_1729.method_1603() - client.method_22683().method_4489() / 2.0;
        double mouseY = client.field_1729.method_1604() - client.method_22683().method_4506() / 2.0;

        // This translation comes before the push, so it stays on the context's matrix stack after
        // the pop at the end; only the second offset is undone. With mouseX 240 the shifts are
        // 0.12 and 0.6.
        context.method_51448().method_22904(mouseX * 0.0005f, mouseY * 0.001f, 0.0);
        context.method_51448().method_22903();
        context.method_51448().method_22904(mouseX * 0.0025f, mouseY * 0.005f, 0.0);
        Matrix4f matrix4f = context.method_51448().method_23760().method_23761();
        // Texture and shader are set on RenderSystem before the buffer is drawn, because the draw
        // uses whatever is bound at that moment.
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShader(class_757::method_34542);
        class_287 bufferBuilder = class_289.method_1348().method_1349();
        // UVs are normalised by the texture size. With u 0 and a 256 region on a 256-wide texture,
        // u runs from 0 to 1.
        float u1 = (u) / (float) textureWidth;
        float u2 = (u + (float)regionWidth) / (float) textureWidth;
        float v1 = (v) / (float) textureHeight;
        float v2 = (v + (float)regionHeight) / (float) textureHeight;
        // The four vertices go top-left, bottom-left, bottom-right, top-right, each with a
        // position transformed by the current matrix and a texture coordinate.
        bufferBuilder.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
        bufferBuilder.method_22918(matrix4f, (float)x, (float)y, 0.0F).method_22913(u1, v1).method_1344();
        bufferBuilder.method_22918(matrix4f, (float)x, (float)(y  + height), 0.0F).method_22913(u1, v2).method_1344();
        bufferBuilder.method_22918(matrix4f, (float)(x  + width), (float)(y  + height), 0.0F).method_22913(u2, v2).method_1344();
        bufferBuilder.method_22918(matrix4f, (float)(x  + width), (float)y, 0.0F).method_22913(u2, v1).method_1344();
        class_286.method_43433(bufferBuilder.method_1326());
        context.method_51448().method_22909();
    }
}
