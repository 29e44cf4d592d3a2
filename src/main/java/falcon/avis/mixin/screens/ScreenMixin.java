/*
 * Changes three things on every Screen. Item tooltips gain the same shift-for-details extension as
 * the creative screen. The background texture is replaced by a day or night panorama chosen by
 * AvisUtil.systemDay. Each render call stores its frame delta in AvisUtil.panoramaDelta. That
 * static delta links the hooks: the background hook uses whatever value the most recent render
 * call stored, on any screen.
 */
package falcon.avis.mixin.screens;

import falcon.avis.AvisUtil;
import falcon.avis.item.AvisTooltips;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_751;
import net.minecraft.class_766;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public class ScreenMixin {
    @Shadow @Nullable protected class_310 field_22787;
    /**
     * The cube maps and their renderers are static, so one instance of each is shared by every
     * screen.
     */
    @Unique
    private static final class_751 DAY_CUBEMAP = new class_751(new class_2960("avis", "textures/gui/title/panorama_day"));
    @Unique
    private static final class_766 dayBackgroundRenderer = new class_766(DAY_CUBEMAP);
    @Unique
    private static final class_751 NIGHT_CUBEMAP = new class_751(new class_2960("avis", "textures/gui/title/panorama_night"));
    @Unique
    private static final class_766 nightBackgroundRenderer = new class_766(NIGHT_CUBEMAP);
    @Unique
    private static final class_2960 AVIS_BACKGROUND_TEXTURE = new class_2960("avis", "textures/gui/bg_tile.png");

    /**
     * The handler is static to match a static target method. Its logic duplicates
     * CreativeInventoryScreenMixin, so changes to the tooltip format belong in both.
     */
    @Redirect(method = "getTooltipFromItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getTooltip(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/client/item/TooltipContext;)Ljava/util/List;"))
    private static List<class_2561> advancedTooltipsSurvival(class_1799 stack, @Nullable class_1657 player, class_1836 context) {
        List<class_2561> tooltip = stack.method_7950(player, context);

        if(AvisTooltips.advancedTooltips.containsKey(stack.method_7909())) {
            // The blank line is added whether or not shift is held.
            tooltip.add(class_2561.method_43470(""));
            // 340 is GLFW_KEY_LEFT_SHIFT
            if (class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 340)) {
                List<class_2561> advTooltips = AvisTooltips.advancedTooltips.get(stack.method_7909());
                // containsKey is true even for a null mapping, so the fetched list is checked
                // before addAll.
                if (advTooltips != null) {
                    tooltip.addAll(advTooltips);
                }
            } else {
                tooltip.add(class_2561.method_43470("+ hold shift for details").method_27692(class_124.field_1063));
            }
        }
        return tooltip;
    }

    /**
     * All arguments are ignored. Instead of tiling the texture, the panorama renderer draws with a
     * delta-derived first argument and a second argument of 0.8.
     */
    @Redirect(method = "renderBackgroundTexture", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIIFFIIII)V"))
    private void panoramaBg(class_332 instance, class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (AvisUtil.systemDay) {
            // The value passed is panoramaDelta multiplied by the client's method_1534 value; for
            // example, 0.5 times 2 gives 1.0.
            dayBackgroundRenderer.method_3317(AvisUtil.panoramaDelta * class_310.method_1551().method_1534(), 0.8F);
        } else {
            nightBackgroundRenderer.method_3317(AvisUtil.panoramaDelta * class_310.method_1551().method_1534(), 0.8F);
        }
    }

    @Inject(method = "render", at = @At("HEAD"))
    public void getDelta(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Runs at HEAD, so the stored delta is current before anything in this render call reads
        // it.
        AvisUtil.panoramaDelta = delta;
    }
}
