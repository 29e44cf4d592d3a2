/*
 * Reworks the in-game HUD through Mixin hooks. Some hooks remove vanilla drawing: air and hunger
 * icons, title text while the custom scoreboard is up, and the experience bar. Others draw
 * replacements: a raised hotbar, a moved health bar, a jump bar, speed and ammo readouts, and a
 * crosshair that shows per-item progress bars. scaledWidth and scaledHeight are copied from the
 * draw context in jumpBar and customCrosshair, and raiseHotbar and renderAmmoCount read them.
 * scoreboardOpen is written by avisScoreboard and read by the title redirects, so those see
 * whatever value the latest avisScoreboard pass left. Most game state comes from AvisUtil,
 * AvisClientGameRules and JumpSystem statics that this code only reads, apart from the scoreboard
 * index and scroll it resets.
 */
package falcon.avis.mixin.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import falcon.avis.AvisClientGameRules;
import falcon.avis.AvisPackets;
import falcon.avis.AvisRarity;
import falcon.avis.AvisUtil;
import falcon.avis.ClientConfigManager;
import falcon.avis.JumpSystem;
import falcon.avis.item.AvisBowItem;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;
import falcon.avis.item.AvisThrowable;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_124;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4061;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Abstract so the shadowed target methods can be declared without bodies; Mixin merges the fields
 * and methods below into class_329 when it loads.
 */
@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * Called by healthBarMods in place of the redirected health-bar call; the parameter list must
     * match the target method exactly or the shadow will not resolve.
     */
    @Shadow protected abstract void method_37298(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption, boolean blinking);
    /**
     * Sprite sheet for the jump bar, attack indicators, crosshair sprites and progress bars; the
     * u/v pairs passed with it below select regions of this texture.
     */
    private static final class_2960 ICONS = new class_2960("textures/gui/icons.png");
    /**
     * Fetched from the client singleton on each call rather than cached in a field.
     */
    public class_327 getTextRenderer() {
        return class_310.method_1551().field_1772;
    }
    /**
     * Zero until jumpBar or customCrosshair has run once; after that it holds the width from the
     * most recent of those calls.
     */
    private int scaledWidth;
    /**
     * Updated alongside scaledWidth; every y position in the hotbar, ammo and speed code is an
     * offset up from this value.
     */
    private int scaledHeight;
    /**
     * Captured once when the HUD object is built; nearly every hook reaches world and player state
     * through it.
     */
    private class_310 client = class_310.method_1551();

    /**
     * Returns false for a null hit. A hit of the first kind checked is cast to class_3966 and
     * passes only when its target is a class_3908. A hit of the second kind is cast to class_3965
     * and passes when the state at that position gives a non-null method_26196 result. Any other
     * kind returns false. The world field is read without a null check, so callers must only ask
     * while a world is loaded.
     */
    @Unique
    private boolean shouldRenderSpectatorCrosshair(class_239 hitResult) {
        if (hitResult == null) {
            return false;
        }
        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            return ((class_3966)hitResult).method_17782() instanceof class_3908;
        }
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_2338 blockPos = ((class_3965)hitResult).method_17777();
            class_638 world = this.client.field_1687;
            return world.method_8320(blockPos).method_26196(world, blockPos) != null;
        }
        return false;
    }


    /**
     * Source of the hotbar strip, the selection frame and the two side-slot frames that
     * raiseHotbar draws.
     */
    private static final class_2960 WIDGETS_TEXTURE = new class_2960("textures/gui/widgets.png");

    /**
     * Does nothing for an empty stack; seed is passed straight through to the item draw.
     */
    @Unique
    private void renderHotbarItem(class_332 context, int x, int y, float tickDelta, class_1657 player, class_1799 stack, int seed) {
        if (!stack.method_7960()) {
            // f is what is left of the stack's bobbing counter after the partial tick; for a
            // counter of 3 and tickDelta 0.25 it is 2.75.
            float f = (float)stack.method_7965() - tickDelta;
            if (f > 0.0f) {
                // Squash the item while its pickup bobbing animation is running
                float g = 1.0f + f / 5.0f;
                context.method_51448().method_22903();
                context.method_51448().method_46416(x + 8, y + 12, 0.0f);
                context.method_51448().method_22905(1.0f / g, (g + 1.0f) / 2.0f, 1.0f);
                context.method_51448().method_46416(-(x + 8), -(y + 12), 0.0f);
            }
            context.method_51423(player, stack, x, y, seed);
            // Same test as above, so the transform opened for the squash is closed only when it
            // was opened.
            if (f > 0.0f) {
                context.method_51448().method_22909();
            }
            // Drawn after the close, so this second draw is never squashed.
            context.method_51431(this.client.field_1772, stack, x, y);
        }
    }
    
    /**
     * Returns null whenever the camera entity is not a class_1657, so callers must check the
     * result before use.
     */
    @Unique
    private class_1657 getCameraPlayer() {
        if (!(this.client.method_1560() instanceof class_1657)) {
            return null;
        }
        return (class_1657) this.client.method_1560();
    }
    // Air bubble icons are not drawn
    @Redirect(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIIIII)V", ordinal = 6))
    public void removeBubble(class_332 instance, class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }
    /**
     * Ordinal 7 is the eighth drawTexture call inside renderStatusBars. Like every ordinal
     * redirect here, it depends on the target's call order, and the empty body simply drops that
     * draw.
     */
    @Redirect(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIIIII)V", ordinal = 7))
    public void removeBubble2(class_332 instance, class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }
    /**
     * Changes only the formatting argument of the formatted() call in renderHeldItemTooltip. It
     * scans AvisRarity.FINAL in order and returns field_1061 on the first item the current tooltip
     * stack matches; an empty list or no match keeps the incoming formatting.
     */
    @ModifyArg(method = "renderHeldItemTooltip", at = @At(value = "INVOKE", target = "Lnet/minecraft/text/MutableText;formatted(Lnet/minecraft/util/Formatting;)Lnet/minecraft/text/MutableText;"))
    public class_124 avisRarities(class_124 formatting) {
        for (class_1792 item : AvisRarity.FINAL) {
            if (field_2031.method_31574(item)) {
                return class_124.field_1061;
            }
        }
        return formatting;
    }

    /**
     * Replaces the vanilla hotbar outright: the cancel at the end means the target body never runs
     * when a camera player exists.
     */
    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    private void raiseHotbar(float tickDelta, class_332 context, CallbackInfo ci) {
        // The nightmare tint is set before the player check and is not reset in this method. For
        // eggTensity 0.155, each colour channel becomes 1 - 0.5 = 0.5.
        if (AvisUtil.nightmare) {
            RenderSystem.setShaderColor(1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F);
        }
        class_1657 playerEntity = getCameraPlayer();
        // Returning here without cancelling lets the target method carry on with its own drawing.
        if (playerEntity == null) {
            return;
        }
        // itemStack fills the extra slot beside the bar, and arm decides which side that slot sits
        // on.
        class_1799 itemStack = playerEntity.method_6079();
        class_1306 arm = playerEntity.method_6068().method_5928();
        int centerX = this.scaledWidth / 2;
        int hotbarWidth = 182;
        int halfHotbarWidth = 91;
        context.method_51448().method_22903();
        // Pushes the strip and frames back by 90 on z so the item icons drawn afterwards land in
        // front of them.
        context.method_51448().method_46416(0, 0, -90);
        // The strip's top edge is at scaledHeight - 36 and it spans centerX - 91 to centerX + 91.
        context.method_25302(WIDGETS_TEXTURE, centerX - 91, this.scaledHeight - 36, 0, 0, 182, 22);
        // The frame steps 20 pixels per selected index from field_7545; index 3 puts its left edge
        // at centerX - 92 + 60 = centerX - 32.
        context.method_25302(WIDGETS_TEXTURE, centerX - 91 - 1 + playerEntity.method_31548().field_7545 * 20, this.scaledHeight - 36 - 1, 0, 22, 24, 24);
        if (!itemStack.method_7960()) {
            // When arm equals field_6182, the side frame sits left at centerX - 120; otherwise it
            // sits right at centerX + 91. The texture regions differ (u 24 versus u 53).
            if (arm == class_1306.field_6182) {
                context.method_25302(WIDGETS_TEXTURE, centerX - 91 - 29, this.scaledHeight - 36, 24, 22, 29, 24);
            } else {
                context.method_25302(WIDGETS_TEXTURE, centerX + 91, this.scaledHeight - 36, 53, 22, 29, 24);
            }
        }
        // Closes the z transform so the item icons are drawn at normal depth.
        context.method_51448().method_22909();
        int n = 1;
        // Nine slots, read by index from field_7547. Slot m sits at x = centerX - 88 + 20m, so
        // slot 0 is at centerX - 88 and slot 8 at centerX + 72; y = scaledHeight - 33 for all.
        for(int m = 0; m < 9; ++m) {
            int x = centerX - 90 + m * 20 + 2;
            int y = this.scaledHeight - 21 - 3 - 9;
            // n counts up from 1, so the nine slots get seeds 1 to 9 and the side slot gets 10.
            this.renderHotbarItem(context, x, y, tickDelta, playerEntity, (class_1799)playerEntity.method_31548().field_7547.get(m), n++);
        }
        if (!itemStack.method_7960()) {
            int m = this.scaledHeight - 21 - 3 - 9;
            // Side item at centerX - 117 on the field_6182 side or centerX + 101 otherwise, which
            // places it inside the frames drawn above.
            if (arm == class_1306.field_6182) {
                this.renderHotbarItem(context, centerX - 91 - 26, m, tickDelta, playerEntity, itemStack, n++);
            } else {
                this.renderHotbarItem(context, centerX + 91 + 10, m, tickDelta, playerEntity, itemStack, n++);
            }
        }

        RenderSystem.enableBlend();
        float f;
        // The assignment to f sits inside the condition, so f is read only when the option check
        // passes. field_1724 is used without a null check.
        if (this.client.field_1690.method_42565().method_41753() == class_4061.field_18153 && (f = this.client.field_1724.method_7261(0.0f)) < 1.0f) {
            int y = this.scaledHeight - 36;
            int x = centerX + 91 + 6;
            // The indicator goes on the side away from the field_6182 frame: right at centerX + 97
            // by default, left at centerX - 113 for field_6183.
            if (arm == class_1306.field_6183) {
                x = centerX - 91 - 22;
            }
            // o is the filled height, drawn from the bottom up; f = 0.5 gives o = 9, so the fill
            // starts at y + 8 and samples v = 103.
            int o = (int)(f * 19.0f);
            context.method_25302(ICONS, x, y, 0, 94, 18, 18);
            context.method_25302(ICONS, x, y + 17 - o, 18, 112 - o, 18, o);
        }
        RenderSystem.disableBlend();
        ci.cancel();
    }

    @Unique
    private class_1799 avisLastFuel = class_1799.field_8037;

    @Unique
    private int startTicks = 0;
    @Unique
    private int startHealth = 0;
    @Unique
    private int lastFrameHealth = 0;

    /**
     * Swaps the target's renderHealthBar call for the shadowed method with a new x and a y raised
     * by 8; all other arguments pass through unchanged.
     */
    @Redirect(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/hud/InGameHud;renderHealthBar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/entity/player/PlayerEntity;IIIIFIIIZ)V"))
    public void healthBarMods(class_329 instance, class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {
        // Despite the name, this is the bar's left x: for scaledWidth 320 it is 160 - 41 = 119.
        int centerX = this.scaledWidth / 2 - 41;
        if (AvisUtil.nightmare) {
            RenderSystem.setShaderColor(1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F);
            method_37298(context, player, centerX, y - 8, lines, regeneratingHeartIndex, maxHealth, lastHealth, health, absorption, blinking);
            // Resets the tint right after the draw so the nightmare colour does not leak into
            // later HUD parts.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            method_37298(context, player, centerX, y - 8, lines, regeneratingHeartIndex, maxHealth, lastHealth, health, absorption, blinking);
        }
    }


    /**
     * Key state from the previous frame, used to detect the first frame the list key is held.
     */
    @Unique
    boolean wasListKeyPressed = false;
    /**
     * Millisecond timestamp of the last ping request; starting at 0 makes the first
     * everyFrameScoreboard call send at once.
     */
    @Unique
    long lastPingRequest = 0;

    /**
     * Runs on the first frame the scoreboard appears. It resets AvisUtil's list index and scroll,
     * then sends face-list and ping-list requests with empty payloads.
     */
    @Unique
    public void firstFrameScoreboard() {
        AvisUtil.playerListIndex = 0;
        AvisUtil.playerListScroll = 0;
        ClientPlayNetworking.send(AvisPackets.REQUEST_FACE_LIST, PacketByteBufs.empty());
        ClientPlayNetworking.send(AvisPackets.REQUEST_PING_LIST, PacketByteBufs.empty());
    }

    /**
     * Throttles ping refreshes while the scoreboard stays up.
     */
    @Unique
    public void everyFrameScoreboard() {
        long now = System.currentTimeMillis();
        // Refresh pings at most once per second while the scoreboard is shown
        if (now - lastPingRequest >= 1000) {
            ClientPlayNetworking.send(AvisPackets.REQUEST_PING_LIST, PacketByteBufs.empty());
            lastPingRequest = now;
        }
    }


    @Unique
    boolean scoreboardOpen = false;

    @Shadow private class_1799 field_2031;
    @Shadow private int field_2040;
    /**
     * Runs after the autosave indicator, so the scoreboard is drawn over what render drew up to
     * that point.
     */
    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/hud/InGameHud;renderAutosaveIndicator(Lnet/minecraft/client/gui/DrawContext;)V", shift = At.Shift.AFTER))
    public void avisScoreboard(class_332 matrices, float tickDelta, CallbackInfo ci) {
        // Cleared every frame so the title redirects hide text only while the key is actually held
        // this frame.
        scoreboardOpen = false;
        // Any mode other than "normal" (ignoring case) enables both the key-held and intermission
        // scoreboards.
        if (!AvisUtil.mode.equalsIgnoreCase("normal")) {
            boolean isListKeyPressed = client.field_1690.field_1907.method_1434();
            if (isListKeyPressed) {
                // Rising edge only: firstFrameScoreboard fires once per key press, and
                // everyFrameScoreboard keeps pings fresh while the key stays down.
                if (!wasListKeyPressed) firstFrameScoreboard();
                everyFrameScoreboard();
                scoreboardOpen = true;
                AvisUtil.renderScoreboard(matrices, tickDelta, this.getTextRenderer(), client);
            }
            // Intermission shows the scoreboard without setting scoreboardOpen, so titles stay
            // visible. In "hungergames" mode this path is skipped. Holding the key during
            // intermission draws the board twice in one frame.
            if (AvisUtil.clientIntermission && !AvisUtil.mode.equalsIgnoreCase("hungergames")) {
                // Uses lastClientIntermission for the same rising-edge test the key path uses.
                if (!AvisUtil.lastClientIntermission) firstFrameScoreboard();
                everyFrameScoreboard();
                AvisUtil.renderScoreboard(matrices, tickDelta, this.getTextRenderer(), client);
            }
        }
        // Both edge trackers are updated every frame, even in normal mode, so switching modes does
        // not produce a stale rising edge.
        wasListKeyPressed = client.field_1690.field_1907.method_1434();
        AvisUtil.lastClientIntermission = AvisUtil.clientIntermission;
    }

    /**
     * Target's own background draw, forwarded to by the two redirects below when the scoreboard is
     * closed.
     */
    @Shadow protected abstract void method_19346(class_332 context, class_327 textRenderer, int y, int width, int color);

    // Title and subtitle are hidden while the scoreboard is open
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/hud/InGameHud;drawTextBackground(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/client/font/TextRenderer;III)V", ordinal = 1))
    public void cancelTitleTextBg1(class_329 instance, class_332 matrices, class_327 textRenderer, int y, int width, int color) {
        // Ordinal 1 is the second drawTextBackground call in render. When it is allowed, the
        // original arguments are forwarded unchanged.
        if (!scoreboardOpen) method_19346(matrices, textRenderer, y, width, color);
    }
    /**
     * Ordinal 2 is the third matching call in render and follows the same rule as the redirect
     * above.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/hud/InGameHud;drawTextBackground(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/client/font/TextRenderer;III)V", ordinal = 2))
    public void cancelTitleTextBg2(class_329 instance, class_332 matrices, class_327 textRenderer, int y, int width, int color) {
        if (!scoreboardOpen) method_19346(matrices, textRenderer, y, width, color);
    }
    /**
     * Returning 0 stands in for the drawn width when the text is skipped. Otherwise the call is
     * forwarded to method_51439 with true as the final argument.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;III)I", ordinal = 1))
    public int cancelTitleText1(class_332 instance, class_327 textRenderer, class_2561 text, int x, int y, int color) {
        if (scoreboardOpen) {
            return 0;
        } else {
            return instance.method_51439(textRenderer, text, x, y, color, true);
        }
    }
    /**
     * Same handling for the third drawTextWithShadow call in render.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;III)I", ordinal = 2))
    public int cancelTitleText2(class_332 instance, class_327 textRenderer, class_2561 text, int x, int y, int color) {
        if (scoreboardOpen) {
            return 0;
        } else {
            return instance.method_51439(textRenderer, text, x, y, color, true);
        }
    }


    // Hunger icons are not drawn
    @Redirect(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIIIII)V", ordinal = 3))
    public void removeHunger1(class_332 instance, class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }
    /**
     * Ordinals 3, 4 and 5 together cover the three drawTexture calls removed here; the empty
     * bodies drop each draw.
     */
    @Redirect(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIIIII)V", ordinal = 4))
    public void removeHunger2(class_332 instance, class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }
    @Redirect(method = "renderStatusBars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Lnet/minecraft/util/Identifier;IIIIII)V", ordinal = 5))
    public void removeHunger3(class_332 instance, class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }
    // The experience bar is replaced by the remaining-jumps bar
    @Inject(method = "renderExperienceBar", at = @At("HEAD"), cancellable = true)
    private void jumpBar(class_332 context, int x, CallbackInfo ci) {
        scaledWidth = context.method_51421();
        scaledHeight = context.method_51443();
        // Vertical velocity scaled by 1.15 shifts the bar colour while the player moves up or
        // down; 0.42 becomes about 0.483.
        float velocity = (float) client.field_1724.method_18798().field_1351 * 1.15F;
        // One of three tints is picked by a world check, then by AvisUtil.hasEnhancedDoubleJump().
        // In the enhanced case a velocity of 0.483 gives red 0.483 and green about 0.367.
        if (client.field_1687.method_28104().method_152()) {
            RenderSystem.setShaderColor(1F, 0.55F - velocity, 0.85F - velocity, 1F);
        } else if (!AvisUtil.hasEnhancedDoubleJump()) {
            RenderSystem.setShaderColor(0F, 1F - velocity, 0.6F - velocity, 1F);
        } else {
            RenderSystem.setShaderColor(velocity,0.85F - velocity, 1F, 1F);
        }

        // The nightmare tint overrides whichever jump colour was just chosen.
        if (AvisUtil.nightmare) {
            RenderSystem.setShaderColor(1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F);
        }
        RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_COLOR, GlStateManager.class_4534.ONE_MINUS_SRC_COLOR, GlStateManager.class_4535.ONE, GlStateManager.class_4534.ZERO);
        // The named section opened here is closed after the bar is drawn; the open and close calls
        // must stay paired.
        client.method_16011().method_15396("expBar");
        int barWidth = 182;
        // Fill width tracks JumpSystem.jumpsLeftLerp; 0.5 gives 91 of 182 pixels. The bar sits at
        // scaledHeight - 10, which is 230 for a height of 240.
        int k = (int)(JumpSystem.jumpsLeftLerp * 182.0f);
        int l = this.scaledHeight - 10;
        // Drawn when noUpgrades is off and progress flag 0 or 3 equals 1, or whenever allUpgrades
        // is set.
        if ((!AvisClientGameRules.noUpgrades && (AvisUtil.clientProgressFlags[0] == 1 || AvisUtil.clientProgressFlags[3] == 1)) || AvisClientGameRules.allUpgrades) {
            context.method_25302(ICONS, x, l, 0, 64, 182, 5);
            context.method_25302(ICONS, x, l, 0, 69, k, 5);
        }

        client.method_16011().method_15407();
        // Restores white and the default blend so the tint and blend mode do not carry into the
        // level text or later HUD parts.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.defaultBlendFunc();
        // The level number is drawn only under vanillaMechanics and only for a level above 0.
        if (AvisClientGameRules.vanillaMechanics) {
            if (this.client.field_1724.field_7520 > 0) {
                this.client.method_16011().method_15396("expLevel");
                String string = "" + this.client.field_1724.field_7520;
                // The text is centred, then moved 70 left and 12 up, so l ends at scaledHeight -
                // 47.
                k = (this.scaledWidth - this.getTextRenderer().method_1727(string)) / 2;
                l = this.scaledHeight - 31 - 4;
                k -= 70;
                l -= 12;
                // Four copies offset by one pixel in colour 0 form an outline, and the fifth copy
                // is drawn on top in the fill colour.
                context.method_51433(this.getTextRenderer(), string, k + 1, l, 0, false);
                context.method_51433(this.getTextRenderer(), string, k - 1, l, 0, false);
                context.method_51433(this.getTextRenderer(), string, k, l + 1, 0, false);
                context.method_51433(this.getTextRenderer(), string, k, l - 1, 0, false);
                context.method_51433(this.getTextRenderer(), string, k, l, 8453920, false);
                this.client.method_16011().method_15407();
            }
        }

        ci.cancel();
    }
    /**
     * Appended after the vanilla tooltip, so the speed and ammo labels draw over it.
     */
    @Inject(method = "renderHeldItemTooltip", at = @At("TAIL"))
    private void renderAmmoCount(class_332 context, CallbackInfo ci) {
        if (ClientConfigManager.getSpeedometer()) {
            class_310 client = class_310.method_1551();
            class_243 velocity = client.field_1724.method_18798(); // blocks/tick
            // Only x and z are used, so falling or jumping does not change the reading.
            double horizontalSpeed = AvisUtil.fastSqrt((float) (velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350));
            // Blocks per tick times 20 per second times 2; a horizontal speed of 0.28 shows as
            // (int) 11.2 = 11.
            int avgVelocity = (int) (horizontalSpeed * 2 * 20);
            class_2561 speedText = class_2561.method_43470(avgVelocity + "m/s").method_27692(class_124.field_1075);

            int speedTextWidth = client.field_1772.method_27525(speedText);
            int speedX = (scaledWidth - speedTextWidth) / 2;
            int y = scaledHeight - 59; // slightly above the ammo display

            float bgOpacity = client.field_1690.method_19343(0.25f);
            // The opacity becomes the alpha byte of a black fill; 0.25 gives 63 << 24.
            int backgroundColor = (int)(bgOpacity * 255) << 24;
            // The box and text are moved up another 24, so the text sits at scaledHeight - 83.
            context.method_25294(speedX - 2, y - 2 - 24, speedX + speedTextWidth + 2, y + 9 + 2 - 24, backgroundColor);
            context.method_27535(client.field_1772, speedText, speedX, y - 24, -1);
        }

        if (this.field_2031.method_7909() instanceof AvisGunItem) {
            AvisGunItem gunItem = (AvisGunItem) this.field_2031.method_7909();

            // Get current and total ammo
            int ammo = gunItem.getCurrentMag(this.field_2031);
            // Ammo types missing from the totals map count as 0.
            int totalAmmo = AvisUtil.ammoTypeTotals.getOrDefault(gunItem.getAmmoType(), 0);

            // Format the text
            class_2561 ammoText = class_2561.method_43470(ammo + "/" + totalAmmo).method_27692(class_124.field_1068);

            // A total of 999999999 or more replaces the number with "Inf"; otherwise a magazine of
            // 12 and a total of 60 read "12/60".
            if (totalAmmo >= 999999999) ammoText = class_2561.method_43470(ammo + "/Inf").method_27692(class_124.field_1068);

            int ammoTextWidth = this.client.field_1772.method_27525(ammoText);
            // Centred, then moved 70 to the right at scaledHeight - 51; the flare gun label below
            // uses the same spot.
            int ammoX = (scaledWidth - ammoTextWidth) / 2 + 70;
            int y = this.scaledHeight - 71 + 20;

            context.method_25294(ammoX - 2, y - 2, ammoX + ammoTextWidth + 2, y + 9 + 2, this.client.field_1690.method_19344(0));
            context.method_27535(this.client.field_1772, ammoText, ammoX, y, -1);
        }
        if (this.field_2031.method_7909() instanceof AvisFlareGun) {
            // Shows 1 only when flareCooldown is 0 or less, so it reads "0/Inf" during the
            // cooldown.
            int ammo = (int) (AvisUtil.flareCooldown > 0 ? 0 : 1);

            // Format the text
            class_2561 ammoText = class_2561.method_43470(ammo + "/Inf").method_27692(class_124.field_1068);

            int ammoTextWidth = this.client.field_1772.method_27525(ammoText);
            int ammoX = (scaledWidth - ammoTextWidth) / 2 + 70;
            int y = this.scaledHeight - 71 + 20;

            context.method_25294(ammoX - 2, y - 2, ammoX + ammoTextWidth + 2, y + 9 + 2, this.client.field_1690.method_19344(0));
            context.method_27535(this.client.field_1772, ammoText, ammoX, y, -1);
        }
    }
    /**
     * Refreshes the screen size like jumpBar. Every path that reaches the drawing ends in a
     * cancel, so vanilla draws a crosshair only when the early return below is taken.
     */
    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void customCrosshair(class_332 context, CallbackInfo ci) {
        scaledWidth = context.method_51421();
        scaledHeight = context.method_51443();
        float velocity = (float) client.field_1724.method_18798().field_1351 * 1.15F;
        class_315 gameOptions = this.client.field_1690;

        // Returning without a cancel here leaves the decision to the target method.
        if (!gameOptions.method_31044().method_31034()) return;

        // Parsed as (spectator-mode check and no spectator target) or scoped; either case cancels
        // with nothing drawn.
        if (this.client.field_1761.method_2920() == class_1934.field_9219 && !this.shouldRenderSpectatorCrosshair(this.client.field_1765) || AvisUtil.scoped) {
            ci.cancel();

        } else {

            // This branch builds a model-view transform from the current GUI matrix, moves it to
            // the screen centre, rotates it by the two camera angles and flips all axes with a -1
            // scale before renderCrosshair(10).
            if (gameOptions.field_1866 && !gameOptions.field_1842 && !this.client.field_1724.method_7302() && !gameOptions.method_42442().method_41753()) {
                class_4184 camera = this.client.field_1773.method_19418();
                class_4587 matrixStack = RenderSystem.getModelViewStack();
                matrixStack.method_22903();
                matrixStack.method_34425(context.method_51448().method_23760().method_23761());
                matrixStack.method_46416(this.scaledWidth / 2, this.scaledHeight / 2, 0.0F);
                matrixStack.method_22907(class_7833.field_40713.rotationDegrees(camera.method_19329()));
                matrixStack.method_22907(class_7833.field_40716.rotationDegrees(camera.method_19330()));
                matrixStack.method_22905(-1.0F, -1.0F, -1.0F);
                RenderSystem.applyModelViewMatrix();
                RenderSystem.renderCrosshair(10);
                // The transform is popped and the matrix re-applied so drawing after this uses the
                // restored model-view state.
                matrixStack.method_22909();
                RenderSystem.applyModelViewMatrix();
            } else {
                class_1799 stack = client.field_1724.method_6047();

                if (stack.method_7909() instanceof AvisGunItem) {
                    AvisGunItem gunItem = (AvisGunItem) stack.method_7909();
                    class_2487 nbt = stack.method_7948();
                    // A missing "reload_timer" reads as 0, which hides the bar.
                    int reloadTimer = nbt.method_10550("reload_timer");
                    if (reloadTimer > 0 && gunItem.isReloading(stack)) {
                        int MAX_RELOAD = gunItem.getReloadSpeed();

                        // Correct progress direction: 1 → 0ms remaining, 0 → full reload
                        float progress = class_3532.method_15363(1.0f - ((float) reloadTimer / MAX_RELOAD), 0.0f, 1.0f);

                        int barWidth = (int) (progress * 17.0f);

                        int barY = scaledHeight / 2 - 7 + 16;
                        int barX = scaledWidth / 2 - 8;

                        // Background bar (left → right)
                        context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);

                        // Foreground bar (grows with progress)
                        context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                    }
                    // Guns skip the jump crosshair and attack indicator; they only set this blend
                    // and draw their own sprite at u 15, v 113.
                    RenderSystem.blendFuncSeparate(
                            GlStateManager.class_4535.ONE_MINUS_DST_COLOR,  // srcColor
                            GlStateManager.class_4534.ONE_MINUS_SRC_COLOR,  // dstColor
                            GlStateManager.class_4535.ONE,                  // srcAlpha
                            GlStateManager.class_4534.ZERO                  // dstAlpha
                    );

                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                    context.method_25302(ICONS, (scaledWidth - 15) / 2, (scaledHeight - 15) / 2, 15, 113, 15, 15);
                } else {
                    if (stack.method_7909() instanceof AvisBowItem && this.client.field_1724.method_6115()) {
                        AvisBowItem bowItem = (AvisBowItem) stack.method_7909();
                        // Pull progress times 17 minus 2; a progress of 0.5 gives 6 pixels.
                        int barWidth = (int)(AvisBowItem.getPullProgress(bowItem.method_7881(stack) - this.client.field_1724.method_6014(), stack) * 17.0F) - 2;

                        int barY = scaledHeight / 2 - 7 + 16;
                        int barX = scaledWidth / 2 - 8;

                        context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                        context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                    }
                    if (stack.method_7909() instanceof AvisThrowable && this.client.field_1724.method_6115()) {
                        AvisThrowable bowItem = (AvisThrowable) stack.method_7909();
                        // Counts ticks in use against 10, clamped to 0..15; after 5 ticks this is
                        // 8.5 - 2 = 6.
                        int barWidth = (int) class_3532.method_15363(((float)(bowItem.method_7881(stack) - this.client.field_1724.method_6014()) / 10f * 17.0F - 2), 0, 15);

                        int barY = scaledHeight / 2 - 7 + 16;
                        int barX = scaledWidth / 2 - 8;

                        context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                        context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                    }
                    if (stack.method_7909() instanceof AvisFlareGun) {
                        long currentTimeMs = System.currentTimeMillis();
                        int cooldownMs = AvisUtil.getShootCooldown(AvisFlareGun.FLARE_GUN);
                        long lastShootMs = AvisUtil.lastShootTimes.getOrDefault(AvisFlareGun.FLARE_GUN, 0L);
                        long elapsed = currentTimeMs - lastShootMs;

                        // A last shot time of 0 means no recorded shot, so no bar is drawn. With a
                        // 2000 ms cooldown and 500 ms elapsed, progress is 0.25 and the fill is 4
                        // pixels.
                        if (lastShootMs > 0 && elapsed < cooldownMs) {
                            float progress = class_3532.method_15363((float) elapsed / cooldownMs, 0.0f, 1.0f);
                            int barWidth = (int)(progress * 17.0F);

                            int barY = scaledHeight / 2 - 7 + 16;
                            int barX = scaledWidth / 2 - 8;

                            context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                            context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                        }
                    }
                    if (stack.method_7909() instanceof AvisGloveItem) {
                        AvisGloveItem gloveItem = (AvisGloveItem) stack.method_7909();

                        if (gloveItem.getType().equals(AvisGloveItem.GloveType.BIXBITE)) {
                            // The bar grows as the cooldown runs down; with a cooldown of 100 and
                            // 25 left, progress is 0.75 and the fill is 12.
                            int cooldownTicks = AvisUtil.testResistCooldown;
                            int remainingTicks = AvisUtil.resistCooldown;

                            if (remainingTicks > 0) {
                                // Normal progress: 0 → remaining, 1 → 0
                                float progress = class_3532.method_15363((float)(cooldownTicks - remainingTicks) / cooldownTicks, 0.0f, 1.0f);
                                int barWidth = (int)(progress * 17.0F);

                                int barY = scaledHeight / 2 - 7 + 16;
                                int barX = scaledWidth / 2 - 8;

                                context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                                context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                            }
                        } else if (gloveItem.getType().equals(AvisGloveItem.GloveType.TOPAZ)) {
                        } else if (gloveItem.getType().equals(AvisGloveItem.GloveType.AMETHYST)) {
                            if (AvisUtil.amethystActive) {
                                // Algebraically this is remaining / max, so the bar shrinks over
                                // time; 15 of 60 left gives 0.25 and a fill of 4.
                                int cooldownTicks = AvisUtil.maxAmethystCooldown;
                                int remainingTicks = AvisUtil.amethystCooldown;

                                if (remainingTicks > 0) {
                                    float progress = class_3532.method_15363(1.0F - (float)(cooldownTicks - remainingTicks) / cooldownTicks, 0.0f, 1.0f);
                                    int barWidth = (int)(progress * 17.0F);

                                    int barY = scaledHeight / 2 - 7 + 16;
                                    int barX = scaledWidth / 2 - 8;

                                    context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                                    context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                                }
                            } else if (this.client.field_1690.field_1886.method_1434() && AvisUtil.amethystCooldown == 0) {
                                int cooldownTicks = AvisUtil.amethystMaxCharge;
                                int remainingTicks = AvisUtil.amethystCharge;

                                if (remainingTicks > 0) {
                                    float progress = class_3532.method_15363(1.0F - (float)(cooldownTicks - remainingTicks) / cooldownTicks, 0.0f, 1.0f);
                                    int barWidth = (int)(progress * 17.0F);

                                    int barY = scaledHeight / 2 - 7 + 16;
                                    int barX = scaledWidth / 2 - 8;

                                    context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                                    context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                                }
                            }
                        }
                    }
                    // Unlike the jump bar's test, allUpgrades sits inside the grouping here, so
                    // with noUpgrades on this sprite is hidden even when allUpgrades is set.
                    if (!AvisClientGameRules.noUpgrades && (AvisUtil.clientProgressFlags[0] == 1 || AvisUtil.clientProgressFlags[3] == 1|| AvisClientGameRules.allUpgrades)) {

                        // Same three-way tint and velocity scaling as jumpBar, so the crosshair
                        // sprite matches the jump bar colour.
                        if (client.field_1687.method_28104().method_152()) {
                            RenderSystem.setShaderColor(1F, 0.55F - velocity, 0.85F - velocity, 1F);
                        } else if (!AvisUtil.hasEnhancedDoubleJump()) {
                            RenderSystem.setShaderColor(0F, 1F - velocity, 0.6F - velocity, 1F);
                        } else {
                            RenderSystem.setShaderColor(velocity,0.85F - velocity, 1F, 1F);
                        }

                        if (AvisUtil.nightmare) {
                            RenderSystem.setShaderColor(1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F);
                        }
                        // Drawn centred from u 0, v 0 under the jump tint, before the base
                        // crosshair goes on top.
                        context.method_25302(ICONS, (scaledWidth - 15) / 2, (scaledHeight - 15) / 2, 0, 0, 15, 15);
                    }
                    // The blend mode is switched and the colour reset to white before the base
                    // crosshair, so the jump tint does not reach it.
                    RenderSystem.blendFuncSeparate(
                            GlStateManager.class_4535.ONE_MINUS_DST_COLOR,  // srcColor
                            GlStateManager.class_4534.ONE_MINUS_SRC_COLOR,  // dstColor
                            GlStateManager.class_4535.ONE,                  // srcAlpha
                            GlStateManager.class_4534.ZERO                  // dstAlpha
                    );
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                    context.method_25302(ICONS, (scaledWidth - 15) / 2, (scaledHeight - 15) / 2, 0, 113, 15, 15);
                    // This second indicator style is used only when the option equals field_18152.
                    if (gameOptions.method_42565().method_41753() == class_4061.field_18152) {
                        float f = this.client.field_1724.method_7261(0.0F);
                        boolean bl = false;
                        // bl is set only with a class_1309 target and a full cooldown; it also
                        // needs method_7279() above 5 and the target's method_5805 to hold.
                        if (this.client.field_1692 != null && this.client.field_1692 instanceof class_1309 && f >= 1.0F) {
                            bl = this.client.field_1724.method_7279() > 5.0F;
                            bl &= this.client.field_1692.method_5805();
                        }

                        int barY = scaledHeight / 2 - 7 + 16;
                        int barX = scaledWidth / 2 - 8;

                        // A ready hit shows the 16x16 sprite; otherwise a cooldown of 0.6 draws a
                        // 10-pixel bar, and a full cooldown draws nothing.
                        if (bl) {
                            context.method_25302(ICONS, barX, barY, 68, 94, 16, 16);
                        } else if (f < 1.0F) {
                            int barWidth = (int)(f * 17.0F);
                            context.method_25302(ICONS, barX, barY, 36, 94, 16, 4);
                            context.method_25302(ICONS, barX, barY, 52, 94, barWidth, 4);
                        }
                    }
                }
            }

            // Resets white and then re-applies the nightmare tint, which stays set after this
            // method returns; the default blend is restored before the cancel.
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
            if (AvisUtil.nightmare) {
                RenderSystem.setShaderColor(1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F - AvisUtil.eggTensity / 0.31F, 1.0F);
            }
            RenderSystem.defaultBlendFunc();
            ci.cancel();
        }

    }
}
