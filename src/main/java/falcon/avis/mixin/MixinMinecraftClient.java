/*
 * Hooks into the client class's screen, window-title, item-use, item-pick and input-handling
 * methods to drive the mod's spawn editor and gun behaviour. Most hooks read the held stack from
 * field_1724 and the field_1867 binding in field_1690. They then either record values in static
 * fields on AvisUtil or cancel the vanilla method. The editor hooks share AvisUtil.targetedSpawn:
 * item use opens a screen for it, item pick copies it, and the slot redirect changes the editor
 * mode.
 */
package falcon.avis.mixin;

import falcon.avis.AvisUtil;
import falcon.avis.item.AvisEditorItem;
import falcon.avis.item.AvisGunItem;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.screens.LootEditorScreen;

import net.minecraft.class_1074;
import net.minecraft.class_1132;
import net.minecraft.class_1661;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MixinMinecraftClient {

    @Shadow private int field_1752;
    @Shadow @Nullable public class_746 field_1724;
    @Shadow @Nullable public class_437 field_1755;
    @Shadow @Final public class_315 field_1690;
    @Shadow @Nullable public class_638 field_1687;
    @Shadow @Nullable public class_239 field_1765;
    @Shadow public abstract void method_1507(@Nullable class_437 screen);
    @Shadow public abstract float method_1488();
    @Shadow public abstract boolean method_1589();
    @Shadow @Nullable public abstract class_642 method_1558();
    @Shadow @Nullable private class_1132 field_1766;
    @Shadow public abstract @Nullable class_634 method_1562();

    // Start the spawn animation when a respawn is requested
    @Inject(
            method = "setScreen",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;requestRespawn()V")
    )
    public void setDeathAnimDM(class_437 screen, CallbackInfo ci) {
        // Runs just before the respawn request inside setScreen, so the flag and the millisecond
        // start time are set together.
        AvisUtil.doSpawnAnim = true;
        AvisUtil.spawnAnimStart = System.currentTimeMillis();
    }

    // Add this mod name to title
    @Inject(method = "getWindowTitle", at = @At(value = "HEAD"), cancellable = true)
    public void avisWindowTitle(CallbackInfoReturnable<String> cir) {
        // Builds the whole title and replaces the vanilla result; with no network handler, or when
        // its connection's method_10758() is false, the title is just "avis 2.0.5".
        StringBuilder stringBuilder = new StringBuilder("avis");
        stringBuilder.append(" ").append("2.0.5");
        class_634 clientPlayNetworkHandler = this.method_1562();
        if (clientPlayNetworkHandler != null && clientPlayNetworkHandler.method_48296().method_10758()) {
            stringBuilder.append(" - ");
            // The checks run in order: a non-null field_1766 with method_3860() false gives
            // singleplayer. Failing that, method_1589() gives realms. Failing that, a null
            // field_1766 with no method_1558() entry, or one whose method_2994() is false, gives
            // other. Anything left gives lan.
            if (this.field_1766 != null && !this.field_1766.method_3860()) {
                stringBuilder.append(class_1074.method_4662("title.singleplayer"));
            } else if (this.method_1589()) {
                stringBuilder.append(class_1074.method_4662("title.multiplayer.realms"));
            } else if (this.field_1766 == null && (this.method_1558() == null || !this.method_1558().method_2994())) {
                stringBuilder.append(class_1074.method_4662("title.multiplayer.other"));
            } else stringBuilder.append(class_1074.method_4662("title.multiplayer.lan"));
        }
        cir.setReturnValue(stringBuilder.toString());
        cir.cancel();
    }

    // Scope bug fix
    @Inject(
            method = "doItemUse",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;isRiding()Z")
    )
    public void scopeFix(CallbackInfo ci) {
        // Fires just before the isRiding check in doItemUse; field_1752 is overwritten with 12
        // only when the held stack is SNIPER_RIFLE.
        if (field_1724.method_6047() != null && field_1724.method_6047().method_31574(AvisGunItem.SNIPER_RIFLE)) {
            this.field_1752 = 12;
        }
    }

    @Inject(method = "handleBlockBreaking", at = @At("HEAD"), cancellable = true)
    public void editorItemDisplay(boolean breaking, CallbackInfo ci) {
    }

    // Allow for user interaction and selection of spawns using slot selection
    @Redirect(method = "handleInputEvents", at = @At(value = "FIELD", target = "Lnet/minecraft/entity/player/PlayerInventory;selectedSlot:I", ordinal = 0, opcode = Opcodes.PUTFIELD))
    public void selectEditorMode(class_1661 instance, int slot) {
        // Replaces the write to the selected slot. Without an editor item held, or when field_1867
        // is not active, the slot changes normally; otherwise the slot keeps its old value.
        if (!(field_1724.method_6047().method_7909() instanceof AvisEditorItem) || !field_1690.field_1867.method_1434()) {
            instance.field_7545 = slot;
        } else if (slot < 4){
            AvisUtil.editorMode = slot == SpawnPoint.SpawnType.PLAYER.ordinal() ? SpawnPoint.SpawnType.PLAYER : slot == SpawnPoint.SpawnType.ITEM.ordinal() ? SpawnPoint.SpawnType.ITEM : SpawnPoint.SpawnType.LOOT;
        }
    }

    // Right clicking with editor item opens the loot editor menu
    @Inject(method = "doItemUse", at = @At("HEAD"), cancellable = true)
    public void editorItemScreen(CallbackInfo ci) {
        // LOOT and ITEM targets both open the same LootEditorScreen with a null first argument,
        // and cancelling stops the normal item use. With no target or a PLAYER target, doItemUse
        // continues normally.
        if (field_1724.method_6047() != null && field_1724.method_6047().method_31574(AvisEditorItem.SPAWN_EDITOR) && field_1755 == null && field_1690.field_1867.method_1434()) {
            if (AvisUtil.targetedSpawn != null && AvisUtil.targetedSpawn.type == SpawnPoint.SpawnType.LOOT) {
                method_1507(new LootEditorScreen(null, AvisUtil.targetedSpawn)); // Loot editor screen
                ci.cancel();
            } else if (AvisUtil.targetedSpawn != null && AvisUtil.targetedSpawn.type == SpawnPoint.SpawnType.ITEM) {
                method_1507(new LootEditorScreen(null, AvisUtil.targetedSpawn)); // Loot editor screen
                ci.cancel();
            }
        }
    }

    // Copy the targeted spawn for duplicating
    @Inject(method = "doItemPick", at = @At("HEAD"), cancellable = true)
    public void editorDupe(CallbackInfo ci) {
        // Options are read through the instance from method_1551() rather than this, while the
        // player comes from the shadowed field.
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1867.method_1434() && field_1724.method_7337() && field_1724.method_6047().method_7909() instanceof AvisEditorItem) {
            if (AvisUtil.targetingSpawn && !AvisUtil.targetedSpawn.type.equals(SpawnPoint.SpawnType.PLAYER)) {
                // The stored copy is the same object as the target, and the editor mode switches
                // to its type.
                AvisUtil.copiedSpawn = AvisUtil.targetedSpawn;
                AvisUtil.editorMode = AvisUtil.copiedSpawn.type;
            } else AvisUtil.copiedSpawn = null;
            // Both branches cancel, so the vanilla pick never runs while these conditions hold;
            // targeting nothing or a PLAYER spawn clears the copy.
            ci.cancel();
        }
    }

}
