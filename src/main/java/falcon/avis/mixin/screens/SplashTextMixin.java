package falcon.avis.mixin.screens;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_8519.class)
public class SplashTextMixin {
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;translate(FFF)V"))
    public void moveSplashText(class_4587 instance, float x, float y, float z) {
        instance.method_46416(x, 110.0f, z);
    }

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawCenteredTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Ljava/lang/String;III)V"))
    public void whiteSplashText(class_332 instance, class_327 textRenderer, String text, int centerX, int y, int color) {
        // Calculate mouse offset from the center of the screen
        class_310 client = class_310.method_1551();
        double mouseX = client.field_1729.method_1603() - client.method_22683().method_4489() / 2.0;
        double mouseY = client.field_1729.method_1604() - client.method_22683().method_4506() / 2.0;

        // Push the current transformation matrix to the stack
        instance.method_51448().method_22903();

        // Translate the text by the mouse offset
        instance.method_51448().method_22907(class_7833.field_40718.rotationDegrees(20));
        instance.method_51448().method_22904(mouseX * 0.01f, mouseY * 0.01f, 0.0);
        instance.method_51448().method_22907(class_7833.field_40718.rotationDegrees(-20));

        // Draw the text in white, ignoring the original color
        instance.method_25300(textRenderer, text, centerX, y, 0xFFFFFF);

        // Pop the matrix to restore the previous state
        instance.method_51448().method_22909();
    }
}
