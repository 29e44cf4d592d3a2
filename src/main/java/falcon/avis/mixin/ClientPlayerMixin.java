/*
 * Reworks the local class_746 player's movement: air and double jumps, the input axes while
 * method_6115() holds, auto-sprint, a doubled clamp result in tickMovement, and landing and
 * falling effects. The tickMovement hook updates JumpSystem, sends jump packets with the player's
 * UUID and sets the shared AvisUtil flags jumpOneFrame and doubleJump. fallEffect and
 * handleFallSound then read those flags. Per-instance fields such as jumpCount, jumpedLastTick,
 * falldistanceOld, djPoint2 and fallDistanceDiff carry state from one tick to the next. The death
 * screen shows only when AvisUtil.mode is "normal".
 */
package falcon.avis.mixin;

import falcon.avis.AvisClientGameRules;
import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;
import falcon.avis.ClientConfigManager;
import falcon.avis.DoubleJumpEffect;
import falcon.avis.FallSoundInstance;
import falcon.avis.JumpEffect;
import falcon.avis.JumpSystem;
import falcon.avis.LandEffect;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1144;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("resource")
@Mixin(class_746.class)
public abstract class ClientPlayerMixin extends class_742 {
    public ClientPlayerMixin(class_638 world, class_634 networkHandler) {
        super(world, networkHandler.method_2879());
    }
    @Shadow protected abstract boolean method_46743();
    @Shadow protected abstract boolean method_48300();
    @Override
    @Shadow public abstract void method_43496(class_2561 message);
    @Shadow public abstract void method_6007();

    @Inject(method = "showsDeathScreen", at = @At("RETURN"), cancellable = true)
    public void noDeathScreen(CallbackInfoReturnable<Boolean> cir) {
        // The comparison ignores case, and any other mode hides the death screen; AvisUtil.mode
        // must be non-null here.
        if (AvisUtil.mode.equalsIgnoreCase("normal")) {
            cir.setReturnValue(true);
        } else {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "tickMovement()V", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/input/Input;tick(ZF)V",
            shift = At.Shift.AFTER
        ))
    private void noUsingSlow(CallbackInfo ci) {
        // Runs right after Input.tick and only when method_6115() is true and method_5765() is
        // false. It multiplies both input axes by 5, so a full axis value of 1.0 becomes 5.0.
        if(this.method_6115() && !this.method_5765()) {
            this.field_3913.field_3905 *= 5.0F;
            this.field_3913.field_3907 *= 5.0F;
        }
    }
    /**
     * Holds field_6017 from the previous fallEffect call, compared there with the fall since the
     * last jump frame.
     */
    @Unique
    float falldistanceOld = 0;
    @Shadow
    protected int field_3935;
    @Shadow
    public class_744 field_3913;
    /**
     * Air jumps left in the current airborne stretch, reset to 2 whenever method_24828() or
     * method_6101() is true. A fresh jump press in the air takes it to 1, and the double jump
     * takes it to 0.
     */
    private int jumpCount = 0;
    private boolean onGroundLastTick = true;
    /**
     * Jump key state from the end of the previous tick. Requiring it false means the air jumps
     * need a new press, not a held key.
     */
    private boolean jumpedLastTick = false;
    /**
     * Captured once when the field is initialised and used for key states in omniAutoSprint.
     */
    @Unique
    class_310 client = class_310.method_1551();
    @Unique
    class_746 player = (class_746) (Object) this;
    @Inject(method = "tickMovement", at = @At(value = "HEAD"), cancellable = true)
    private void tickMovement(CallbackInfo ci) {
        JumpSystem.update();
        class_746 player = (class_746) (Object) this;
        // The jump logic runs when creative movement is on in the config, when allUpgrades is set,
        // or when the player is neither method_7337() nor under noUpgrades. For example, with the
        // config off, noUpgrades set and allUpgrades clear, it is skipped.
        if(!(!ClientConfigManager.getCreativeMovement() && (player.method_7337() || AvisClientGameRules.noUpgrades) && !AvisClientGameRules.allUpgrades)) {
            // A ground jump plays JumpEffect, sends CLIENT_SINGLEJUMP and raises jumpOneFrame. The
            // else branch clears jumpOneFrame on every tick without a ground jump, before the air
            // checks may raise it again.
            if (player.method_24828() && player.field_3913.field_3904) {
                JumpEffect.play(player);
                class_2540 jumpUUID = PacketByteBufs.create();
                jumpUUID.method_10797(player.method_5667());
                ClientPlayNetworking.send(AvisPackets.CLIENT_SINGLEJUMP, jumpUUID);
                AvisUtil.jumpOneFrame = true;
            } else {
                AvisUtil.jumpOneFrame = false;
            }
            if (!player.method_24828() && !player.method_6101()) {
                // If the player is already falling with an upgrade, one fresh press can take
                // jumpCount from 2 to 0 in a single tick. The double-jump check below sees the
                // decremented value, and jumpedLastTick only changes at the end.
                if (!jumpedLastTick && jumpCount == 2 && player.field_3913.field_3904 && !player.method_31549().field_7479 && canJump(player)) {
                    jumpCount--;
                    JumpEffect.play(player);
                    class_2540 jumpUUID = PacketByteBufs.create();
                    jumpUUID.method_10797(player.method_5667());
                    ClientPlayNetworking.send(AvisPackets.CLIENT_SINGLEJUMP, jumpUUID);
                    AvisUtil.jumpOneFrame = true;
                }
            } else {
                jumpCount = 2;
            }
            // The double jump needs progress flag 0 or 3 nonzero, or allUpgrades, plus a
            // JumpSystem jump in stock, one air jump left, negative y velocity and canJump. For
            // example, a press while y velocity is 0.3 does nothing, and because the key then
            // counts as held, a new press after the velocity turns negative is required.
            if (
                    (AvisUtil.clientProgressFlags[0] != 0 || AvisUtil.clientProgressFlags[3] != 0 || AvisClientGameRules.allUpgrades) &&
                            JumpSystem.jumpsLeft > 0 &&
                            !jumpedLastTick &&
                            jumpCount == 1 &&
                            player.method_18798().field_1351 < 0 &&
                            player.field_3913.field_3904 &&
                            !player.method_31549().field_7479 &&
                            canJump(player)
            ) {
                jumpCount--;
                // method_6043() is called on the player first. The effect's two flags are true
                // only when progress flags 1 and 3 equal exactly 1.
                player.method_6043();
                //  Play the animation and sound
                DoubleJumpEffect.play(player, AvisUtil.clientProgressFlags[1] == 1, AvisUtil.clientProgressFlags[3] == 1);
                //  Spend a jump
                JumpSystem.spendJump();
                //  Send to server
                class_2540 jumpUUID = PacketByteBufs.create();
                jumpUUID.method_10797(player.method_5667());
                ClientPlayNetworking.send(AvisPackets.CLIENT_DOUBLEJUMP, jumpUUID);
                AvisUtil.doubleJump = true;
                AvisUtil.jumpOneFrame = true;
            }
            // doubleJump stays true from the double jump until the first tick on the ground.
            if (AvisUtil.doubleJump && player.method_24828()) {
                AvisUtil.doubleJump = false;
            }
        }
        // Updated even when the jump block above is skipped, so the next tick always sees this
        // tick's key state.
        jumpedLastTick = player.field_3913.field_3904;
    }
    @Unique
    private boolean wearingUsableElytra(class_746 player) {
        class_1799 chestItemStack = player.method_6118(class_1304.field_6174);
        // Is elytra and isn't durability exhausted.
        return chestItemStack.method_7909() == class_1802.field_8833 && class_1770.method_7804(chestItemStack);
    }
    @Unique
    private boolean canJump(class_746 player) {
        // Only allow jumping when neither elytra-ing, nor riding, nor in water, nor levitating
        return !wearingUsableElytra(player) && !player.method_6128() && !player.method_5765() && !player.method_5799() && !player.method_6059(class_1294.field_5902);
    }

    @Redirect(method = "tickMovement", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/util/math/MathHelper;clamp(FFF)F"))
    private float fastSneakCPE(float value, float min, float max) {
        // Returns value times 2 and ignores min and max, so 0.3 gives 0.6 even if max is lower.
        // With no ordinal, every matching clamp call in tickMovement is redirected.
        return value * 2.0F;
    }
    /**
     * Runs just before the superclass tickMovement call.
     */
    @Inject(method = "tickMovement", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/AbstractClientPlayerEntity;tickMovement()V"))
    private void omniAutoSprint(CallbackInfo ci) {
        if(player != null) {
            // When neither method_5715() nor method_5869() holds, sprinting turns on if the
            // field_1867 key is up and x or z velocity is nonzero. That also needs field_7479
            // false or method_7337() false. With method_5869() true, sprinting instead follows
            // field_1894 held while field_1867 is up. In the remaining case it is off.
            if(!(player.method_5715() || player.method_5869())){
                if (!client.field_1690.field_1867.method_1434() && (player.method_18798().field_1352 != 0 || player.method_18798().field_1350 != 0) && (!player.method_31549().field_7479 || !player.method_7337())) {
                    player.method_5728(true);
                } else {
                    player.method_5728(false);
                }
            } else if (player.method_5869()) {
                if (client.field_1690.field_1894.method_1434() && !client.field_1690.field_1867.method_1434()) {
                    player.method_5728(true);
                } else {
                    player.method_5728(false);
                }
            } else {
                player.method_5728(false);
            }
        }
    }
    @Inject(method = "isWalking", at = @At("HEAD"), cancellable = true)
    private void isWalking(CallbackInfoReturnable<Boolean> cir) {
        // Walking means either input axis has a magnitude of at least 0.1. For example, 0.05
        // forward and -0.2 sideways counts as walking.
        cir.setReturnValue(player.field_3913.field_3905 >= 0.1 || player.field_3913.field_3907 >= 0.1 || player.field_3913.field_3905 <= -0.1 || player.field_3913.field_3907 <= -0.1);
    }

    @Unique
    private boolean fallSoundPlaying = false;
    @Unique
    private long lastFallSoundTime = 0;
    /**
     * Minimum gap in milliseconds between starts of the fall sound, measured with
     * System.currentTimeMillis.
     */
    @Unique
    private static final long FALL_SOUND_COOLDOWN = 80;

    @Unique
    private FallSoundInstance fallSoundInstance;

    @Unique
    class_1144 soundManager = class_310.method_1551().method_1483();
    /**
     * The fall distance saved at the last airborne jump frame; the fall sound measures distance
     * fallen beyond it, and it is reset to 0 on the ground.
     */
    @Unique
    public float fallDistanceDiff = 0;

    @Unique
    private void handleFallSound(class_1657 player, boolean onGround, float fallDistance) {
        long currentTime = System.currentTimeMillis();
        float fallDistanceSub = Math.abs(fallDistance - fallDistanceDiff);

        // For example, a baseline of 2.5 and a fall distance of 3.6 give 1.1, which starts the
        // sound if none is playing, more than 80 ms have passed and method_6101() is false.
        if (fallDistanceSub > 1F && !fallSoundPlaying && currentTime - lastFallSoundTime > FALL_SOUND_COOLDOWN && !player.method_6101()) {
            fallSoundInstance = new FallSoundInstance(player);
            soundManager.method_4873(fallSoundInstance);
            fallSoundPlaying = true;
            lastFallSoundTime = currentTime;
        }

        // Stop the falling sound if the player lands or enters a state where it shouldn't play (e.g., flying, water, climbing)
        if (fallSoundInstance != null && ((onGround && fallSoundPlaying) || player.method_31549().field_7479 || player.method_7325() || player.method_5869() || player.method_6101() || player.method_7337())) {
            ((MovingSoundAccessor) fallSoundInstance).setDone(true); // Stop the sound
            fallSoundPlaying = false;
        }
        // On a jump frame in the air the sound stops and the baseline moves to the current fall
        // distance, so a later fall sound counts from the double jump.
        if(AvisUtil.jumpOneFrame && !player.method_24828() && fallSoundInstance != null){
            fallDistanceDiff = fallDistance;
            ((MovingSoundAccessor) fallSoundInstance).setDone(true); // Stop the sound
            fallSoundPlaying = false;
        }
        else if (player.method_24828()){
            fallDistanceDiff = 0;
        }
        onGroundLastTick = onGround;
    }
    /**
     * field_6017 captured on the last jump frame, and 0 once on the ground.
     */
    @Unique
    public float djPoint2;
    @Inject(method = "tickMovement", at = @At(value = "HEAD"))
    public void fallEffect(CallbackInfo ci) {
        // doubleJumpUntilLand is raised while airborne after a double jump and cleared on the
        // first grounded tick.
        if(!this.method_24828() && AvisUtil.doubleJump) {
            AvisUtil.doubleJumpUntilLand = true;
        }
        if(AvisUtil.doubleJumpUntilLand && this.method_24828()) {
            AvisUtil.doubleJumpUntilLand = false;
        }
        AvisUtil.jumping = !this.method_24828();
        if (AvisUtil.landingDone) {
            // fallDistanceStored tracks field_6017 only while AvisUtil.landingDone is set.
            AvisUtil.fallDistanceStored = this.field_6017;
        }
        if (AvisUtil.jumpOneFrame){
            djPoint2 = player.field_6017;
        }
        else if (player.method_24828()){
            djPoint2 = 0;
        }
        // djDiff is the fall since the last jump frame, and difference compares it with last
        // tick's raw fall distance. For example, if field_6017 reads 0 on the landing tick after 8
        // the tick before, difference is 8, which is above 3, so LandEffect gets 4.
        float djDiff = Math.abs(djPoint2 - player.field_6017);
        float difference = Math.abs(djDiff - falldistanceOld);
        if (difference > 3 && player.method_24828()) {
            LandEffect.play(player, difference * 0.5F);
        }
        falldistanceOld = player.field_6017;
        // Called after falldistanceOld has taken this tick's value.
        handleFallSound(player, player.method_24828(), player.field_6017);
    }
}
