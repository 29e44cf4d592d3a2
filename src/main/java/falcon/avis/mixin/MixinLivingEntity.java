/*
 * Patches living-entity behaviour through Mixin injections: eating can place fuel items into a
 * fuel slot instead of using them up, and jumping, falling, climbing, sneaking and air friction
 * get custom movement tuning. Damage handling is layered: hit particles and PvP blocks run at the
 * head of damage, and a constant hook records the damage source in stealSource so the later
 * knockback redirects can read it. Travel is split into two steps: stealVector stores a velocity
 * local in bruh, and the setVelocity redirect reuses it in the same call. Many branches read game
 * rules from the world on the server and from AvisClientGameRules on the client.
 */
package falcon.avis.mixin;

import falcon.avis.Avis;
import falcon.avis.AvisClientGameRules;
import falcon.avis.AvisDamageTypes;
import falcon.avis.AvisGameRules;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.AvisUtil;
import falcon.avis.FuelData;
import falcon.avis.item.AvisCosmetics;
import falcon.avis.item.AvisGunItem;
import falcon.avis.particle.AvisParticleTypes;
import falcon.avis.ui.FuelSlotHolder;
import falcon.avis.ui.FuelSlotInventory;
import falcon.avis.worldgen.AvisChunkGenerator;
import falcon.avis.worldgen.AvisWorldConstants;

import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3610;
import net.minecraft.class_5635;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Pseudo
@Mixin(class_1309.class)
public abstract class MixinLivingEntity extends class_1297 {
    class_1297 damageEntity;

    public MixinLivingEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    @Shadow
    protected abstract void method_5623(double heightDifference, boolean onGround, class_2680 landedState, class_2338 landedPosition);

    @Shadow
    protected abstract float method_6106();

    @Shadow
    public abstract void method_6125(float speed);

    @Shadow
    protected abstract float method_6120();

    @Shadow
    protected abstract float method_6107();

    @Shadow
    public abstract float method_6017();

    @Shadow
    public abstract float method_6029();

    @Shadow
    protected abstract float method_49484();

    @Shadow
    public abstract boolean method_6102();

    @Shadow
    protected abstract float method_18802(float value);

    @Shadow public abstract class_1799 method_6047();

    @Shadow public abstract class_1799 method_6079();

    @Shadow public abstract void method_5728(boolean sprinting);

    @Shadow public abstract boolean method_6101();

    @Shadow protected abstract boolean method_6077(class_2338 pos, class_2680 state);

    @Override
    @Shadow public abstract void method_5650(class_1297.class_5529 reason);

    double djPoint = 0;

    @Shadow private float field_6287;

    @Shadow protected boolean field_6282;

    @Shadow private Optional<class_2338> field_22418;

    /**
     * Replaces the stack decrement in eatFood. For a player, the hand is found by comparing the
     * eaten stack by identity with method_6047; any other entity defaults to field_5808. Fuel
     * items eaten by a FuelSlotHolder go into slot 0 of its fuel inventory; anything else is
     * decremented by the original amount.
     */
    @Redirect(method = "eatFood(Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;",
    at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;decrement(I)V"))
    private void insertFuel(class_1799 stack, int amount) {
        class_1268 hand;
        if ((Object) this instanceof class_1657 player) {
            hand = (player.method_6047() == stack) ? class_1268.field_5808 : class_1268.field_5810;
        } else {
            hand = class_1268.field_5808;
        }
        if(FuelData.fuelDataMap.containsKey(stack.method_7909()) && this instanceof FuelSlotHolder holder) {//if a fuel item
            FuelSlotInventory fuelInv = holder.getFuelInventory();
            class_1799 fuelStack = fuelInv.method_5438(0);

                // An empty slot takes the whole eaten stack, and the hand is emptied.
                if(fuelStack.method_7960()) {
                    fuelInv.method_5447(0,stack);
                    ((class_1309)(Object)this).method_6122(hand,class_1799.field_8037);
                } else {
                    // The same item merges up to the stack limit. Example: the slot holds 40, the
                    // stack holds 30, and max is 64, so combined is 70; the slot is set to 64 and
                    // 6 stay in hand.
                    if(stack.method_31574(fuelStack.method_7909())) {
                        int max = stack.method_7914();
                        int combined = fuelStack.method_7947() + stack.method_7947();
                        if(combined <= max) {
                            fuelStack.method_7933(stack.method_7947());
                            ((class_1309)(Object)this).method_6122(hand,class_1799.field_8037);
                        } else {
                            fuelStack.method_7939(max);
                            stack.method_7939(combined - max);
                        }
                    } else {
                        // A different fuel item swaps places: the eaten stack goes into the slot
                        // and the old fuel goes to the hand.
                        fuelInv.method_5447(0,stack);
                        ((class_1309)(Object)this).method_6122(hand,fuelStack);
                    }
                }
        } else {
            stack.method_7934(amount);
        }
    }

    /**
     * Silences the world sound that eatFood plays by doing nothing in place of the call.
     */
    @Redirect(method = "eatFood",
    at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;playSound(Lnet/minecraft/entity/player/PlayerEntity;DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FF)V"))
    public void noChewSound(class_1937 instance, class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /**
     * Drops only the second LivingEntity.playSound call in spawnConsumptionEffects (ordinal 1);
     * other sound calls there still play.
     */
    @Redirect(method = "spawnConsumptionEffects",
    at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;playSound(Lnet/minecraft/sound/SoundEvent;FF)V", ordinal = 1))
    public void noChewSound(class_1309 instance, class_3414 soundEvent, float v, float w) {
    }

    /**
     * Swallows the wakeUp call in tick, so that call site never wakes the entity.
     */
    @Redirect(method = "tick",at = @At(value = "INVOKE",target = "Lnet/minecraft/entity/LivingEntity;wakeUp()V"))
    public void dontWakeUp(class_1309 instance) {
    }

    /**
     * Players pass only a fifth of the fall height to the Entity fall logic, so a 10-block drop is
     * handled as 2; other entities keep the full height.
     */
    @Redirect(method = "fall",at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;fall(DZLnet/minecraft/block/BlockState;Lnet/minecraft/util/math/BlockPos;)V"))
    public void fallMods(class_1297 instance, double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if(instance instanceof class_1657) {
            super.method_5623(heightDifference * 0.2, onGround, state, landedPosition);
        } else {
            super.method_5623(heightDifference, onGround, state,landedPosition);
        }
    }
    /**
     * Multiplies the jump velocity returned for players by 1.35, so a base of 0.42 becomes 0.567.
     */
    @Inject(method = "getJumpVelocity", at = @At(value = "RETURN"),cancellable = true)
    protected void moreJumpVelocity(CallbackInfoReturnable<Float> cir) {
        class_1309 entity = (class_1309) (Object)this;
        if(entity instanceof class_1657) {
            cir.setReturnValue(1.35f * cir.getReturnValue());
        }
    }

    /**
     * Static hook: any AvisCosmetics item is sent to the field_6169 equipment slot before vanilla
     * picks a slot.
     */
    @Inject(method = "getPreferredEquipmentSlot",at = @At("HEAD"),cancellable = true)
    private static void allowAvisCosmetics(class_1799 stack, CallbackInfoReturnable<class_1304> cir) {
        if(stack.method_7909() instanceof AvisCosmetics) {
            cir.setReturnValue(class_1304.field_6169);
        }
    }

    /**
     * Cancels the XP drop unless vanilla mechanics are on, read from the server game rule or the
     * client copy depending on the world side.
     */
    @Inject(method = "dropXp",at = @At("HEAD"),cancellable = true)
    public void noXP(CallbackInfo ci) {
        if(!method_37908().field_9236) {
            if(!method_37908().method_8450().method_8355(AvisGameRules.VANILLA_MECHANICS)) ci.cancel();
        } else {
            if(!AvisClientGameRules.vanillaMechanics) ci.cancel();
        }
    }
    /**
     * A sneaking player gets double the requested speed, written straight into the shadowed
     * field_6287; the original setter is then cancelled.
     */
    @Inject(method = "setMovementSpeed", at = @At(value = "HEAD"), cancellable = true)
    public void fastSneakLE(float speed, CallbackInfo ci) {
        class_1309 livingEntity = (class_1309) (Object)this;
        if((livingEntity instanceof class_1657) && livingEntity.method_5715()) {
            field_6287 = speed * 2f;
            ci.cancel();
        }
    }

    /**
     * Replaces the vanilla jump entirely (cancelled at the end). Horizontal velocity is scaled by
     * 0.8 on the ground or 0.933 in the air; half of that is added back, and the vertical speed is
     * set to the jump velocity. Example on the ground with x = 0.2: scaled x = 0.16, boost3 adds
     * 0.08 for 0.28, and sprinting adds a further 0.16.
     */
    @Inject(method = "jump",at = @At("HEAD"), cancellable = true)
    protected void jumpMods(CallbackInfo ci) {
        double x = method_24828() ? this.method_18798().field_1352 * 0.8 : this.method_18798().field_1352 * 0.933;//air friction
        double z = method_24828() ? this.method_18798().field_1350 * 0.8 : this.method_18798().field_1350 * 0.933;
        class_243 boost1 = new class_243(x, 0, z);
        class_243 boost3 = new class_243(x * 0.5, 0, z * 0.5);
        this.method_18799(this.method_18798().method_1019(boost3));
        this.method_18800(this.method_18798().field_1352, this.method_6106(), this.method_18798().field_1350);
        if (this.method_5624()) {
            this.method_18799(this.method_18798().method_1019(boost1));//momentum
        }
        class_1309 livingEntity = (class_1309) (Object)this;

        // Double jump applies only while airborne: it adds 1.5 times the scaled horizontal
        // velocity when progress flag 3 is set or the all-upgrades rule is on.
        if(method_37908().field_9236) {
            if (AvisClientGameRules.allUpgrades || AvisUtil.clientProgressFlags[3] == 1) {
                if (!this.method_24828()) {
                    this.method_18799(this.method_18798().method_1031(x * 1.5, 0, z * 1.5));//djump
                }
            }
        } else {
            if(method_37908().method_8450().method_8355(AvisGameRules.ALL_UPGRADES) || AvisPlayerSaver.getPlayerState(livingEntity).progressFlags[3] == 1) {
                if (!this.method_24828()) {
                    this.method_18799(this.method_18798().method_1031(x * 1.5, 0, z * 1.5));//djump
                }
            }
        }

        // High jump is allowed when upgrades are not disabled and progress flag 1 is set, or when
        // all upgrades are forced on.
        boolean canHighJump = (!method_37908().field_9236) ? !method_37908().method_8450().method_8355(AvisGameRules.NO_UPGRADES) : !AvisClientGameRules.noUpgrades;
        boolean hasHighJump = (!method_37908().field_9236) ? AvisPlayerSaver.getPlayerState(livingEntity).progressFlags[1] == 1 : AvisUtil.clientProgressFlags[1] == 1;

        // While sneaking, this adds half the jump velocity upward plus 0.3 of boost1 horizontally.
        if (this.method_5715() && ((canHighJump && hasHighJump) || ((method_37908().field_9236) ? AvisClientGameRules.allUpgrades : method_37908().method_8450().method_8355(AvisGameRules.ALL_UPGRADES)))) {
            class_243 boost2 = new class_243(boost1.field_1352 * 0.3, this.method_6106() * 0.5f, boost1.field_1350 * 0.3);
            this.method_18799(this.method_18798().method_1019(boost2));//high jump
        }
        // Sets field_6007 itself, because cancelling skips the rest of vanilla jump.
        this.field_6007 = true;
        ci.cancel();
    }

    /**
     * At the end of applyMovementInput, the returned vertical speed is forced to 0.4 when either
     * flag is set and the entity is climbing, or is in a field_27879 block that passes the
     * class_5635 check.
     */
    @Inject(method = "applyMovementInput", at = @At(value = "TAIL"), cancellable = true)
    public void fasterClimbing(class_243 movementInput, float slipperiness, CallbackInfoReturnable<class_243> cir) {
        if ((this.field_5976 || this.field_6282) &&
                (method_6101() || this.method_36601().method_27852(class_2246.field_27879) && class_5635.method_32355(this))) {
            cir.setReturnValue(new class_243(cir.getReturnValue().field_1352, 0.4, cir.getReturnValue().field_1350));
        }
    }

    /**
     * On the server only, this spawns 8 hit particles at half the entity's height. METAL_HIT is
     * used when method_31747 is true and MELEE_HIT otherwise. It runs before damage is actually
     * applied.
     */
    @Inject(method = "damage", at = @At(value = "HEAD"))
    public void hitParticles(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if(!this.method_37908().field_9236) {
            if(this.method_31747()) {
                ((class_3218) this.method_37908()).method_14199(AvisParticleTypes.METAL_HIT,this.method_23317(),this.method_23318() + (this.method_17682() / 2f),this.method_23321(),8,0,0,0,0.1f);
            } else {
                ((class_3218) this.method_37908()).method_14199(AvisParticleTypes.MELEE_HIT,this.method_23317(),this.method_23318() + (this.method_17682() / 2f),this.method_23321(),8,0,0,0,0.1f);
            }
        }
    }

    /**
     * Lowers the second argument of the Math.max clamp in applyClimbingSpeed by 0.1. Example: a
     * floor of -0.15 becomes -0.25, so the entity may slide down faster.
     */
    @Redirect(method = "applyClimbingSpeed",at = @At(value = "INVOKE", target = "Ljava/lang/Math;max(DD)D"))
    public double fasterClimbFall(double a, double b) {
        return Math.max(a, b - 0.1);
    }

    /**
     * Replaces isClimbing. It checks the block at the feet and the block one above against the
     * climbable tag and against class_2533 blocks that pass method_6077. It is always false when
     * method_7325 is true.
     */
    @Inject(method = "isClimbing", at = @At("HEAD"), cancellable = true)
    public void climbHitbox(CallbackInfoReturnable<Boolean> cir) {
        if (this.method_7325()) {
            cir.setReturnValue(false);
        } else {
            class_2338 blockPos = this.method_24515();
            class_2338 blockPos2 = this.method_24515().method_10084();
            class_2680 blockState = this.method_36601();
            class_2680 blockState2 = this.method_37908().method_8320(blockPos2);
            if (blockState.method_26164(class_3481.field_22414)) {
                // Stores the feet position as the climbing position, even when the match was the
                // block above.
                this.field_22418 = Optional.of(blockPos);
                cir.setReturnValue(true);
            } else if ((blockState.method_26204() instanceof class_2533 && this.method_6077(blockPos, blockState)) ||
                    blockState2.method_26164(class_3481.field_22414) ||
                    (blockState2.method_26204() instanceof class_2533 && this.method_6077(blockPos2, blockState2))) {
                this.field_22418 = Optional.of(blockPos);
                cir.setReturnValue(true);
            } else {
                cir.setReturnValue(false);
            }
        }
    }

    /**
     * Runs only on the server; client calls return with no change. During a HUNGERGAMES grace
     * period, a player hit by a non-method_7337 player is protected, and the attacker is told how
     * many seconds remain. Example: a graceTimer of 200 ticks shows 10.
     */
    @Inject(method = "damage", at = @At(value = "HEAD"),cancellable = true)
    public void roadZone(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if(!method_37908().field_9236) {
            if (source.method_5529() != null && source.method_5529() instanceof class_1657 player) {
                if (!player.method_7337() && this.method_31747() && AvisServerUtil.graceTimer > 0 && AvisServerUtil.cachedMode.equals(Avis.Mode.HUNGERGAMES)) {
                    source.method_5529().method_43496(class_2561.method_43470("grace period ends in " + (AvisServerUtil.graceTimer / 20) + " seconds").method_27694(s -> s.method_10977(class_124.field_1061)));
                    cir.setReturnValue(false);
                    return;
                }
            }
            // When the ROAD_PVP rule is on, none of the road checks below run.
            if (method_37908().method_8450().method_8355(AvisGameRules.ROAD_PVP)) {
                return;
            }
        } else {
            return;
        }

        // The road rules apply only in NORMAL mode and when the primary world uses
        // AvisChunkGenerator.
        if(AvisServerUtil.cachedMode.equals(Avis.Mode.NORMAL) && (this.method_5682().method_30002().method_14178().method_12129() instanceof AvisChunkGenerator)) {

            if(source.method_5529() != null  && source.method_5529() instanceof class_1657 otherPlayer) {
                if (!otherPlayer.method_7337() && this.method_31747()) {
                    // The attacker is blocked while their |z| is within pvpEnd of the road line.
                    if(Math.abs(source.method_5529().method_23321()) <= AvisWorldConstants.pvpEnd) {
                        source.method_5529().method_43496(class_2561.method_43470("you cannot damage a player while on the road").method_27694(s -> s.method_10977(class_124.field_1061)));
                        cir.setReturnValue(false);
                        return;
                    }
                    // The target is protected while their own |z| is within pvpEnd.
                    if(Math.abs(this.method_23321()) <= AvisWorldConstants.pvpEnd) {
                        source.method_5529().method_43496(class_2561.method_43470("you cannot damage a player that is on the road").method_27694(s -> s.method_10977(class_124.field_1061)));
                        cir.setReturnValue(false);
                        return;
                    }
                    // Players on strictly opposite sides of z = 0 cannot hit each other; a z of
                    // exactly 0 on either side does not count here.
                    if((source.method_5529().method_23321() > 0 && this.method_23321() < 0) || (source.method_5529().method_23321() < 0 && this.method_23321() > 0)) {
                        source.method_5529().method_43496(class_2561.method_43470("you cannot damage a player across the road").method_27694(s -> s.method_10977(class_124.field_1061)));
                        cir.setReturnValue(false);
                        return;
                    }
                }
            }
        }
    }

    // velocity captured from travel before the vanilla air friction is applied
    @Unique
    class_243 bruh = new class_243(0,0,0);

    /**
     * Captures the velocity local just before the third hasStatusEffect call in travel.
     * CAPTURE_FAILHARD makes the game fail if the local layout does not match this parameter list.
     */
    @Inject(method = "travel",at = @At(value = "INVOKE",
    target = "Lnet/minecraft/entity/LivingEntity;hasStatusEffect(Lnet/minecraft/entity/effect/StatusEffect;)Z",ordinal = 2,shift = At.Shift.BEFORE),
    locals = LocalCapture.CAPTURE_FAILHARD)
    public void stealVector(class_243 movementInput, CallbackInfo ci, double groundDistance, boolean bruh2, class_3610 fluidState, class_2338 blockPos, float forward, float sideways, class_243 velocity, double fallFactor) {
        this.bruh = velocity;
    }

    /**
     * Replaces the fourth setVelocity call in travel. An airborne player gets 0.7 of the captured
     * velocity horizontally, unless field_7479 of method_31549 or method_7325 is true. A grounded
     * player who is not sprinting gets 0.8 of the vanilla values. Vertical speed is always left as
     * vanilla computed it.
     */
    @Redirect(method = "travel", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;setVelocity(DDD)V",ordinal = 3))
    public void airFriction(class_1309 instance, double x, double y, double z) {
        if (instance instanceof class_1657 entity && (!entity.method_24828() && !entity.method_31549().field_7479 && !entity.method_7325())) {
            instance.method_18800(bruh.field_1352 * 0.7, y, bruh.field_1350 * 0.7);
        } else if (instance instanceof class_1657 otherEntity && (!otherEntity.method_5624() && otherEntity.method_24828())) {
            instance.method_18800(x * 0.8, y, z * 0.8);
        } else {
            instance.method_18800(x, y, z);
        }
    }

    /**
     * On the client, while AvisUtil.movementFrozen is set, travel receives a zero movement input;
     * the server is not affected.
     */
    @ModifyVariable(method = "travel",at = @At("HEAD"),argsOnly = true)
    public class_243 freeze(class_243 movementInput) {
        if(method_37908().field_9236 && AvisUtil.movementFrozen) {
            return class_243.field_1353;
        }
        return movementInput;
    }



    /**
     * When method_31747 is true and method_7325 is false, the result of getMovementSpeed(F) is
     * replaced with method_6029.
     */
    @Inject(method = "getMovementSpeed(F)F",at = @At("TAIL"),cancellable = true)
    public void maxAirSpeed(CallbackInfoReturnable<Float> cir) {
        if(method_31747() && !method_7325()) {
            cir.setReturnValue(method_6029());
        }
    }

    /**
     * Holds the source of the damage call in progress; it is set in modIframes and read by both
     * knockback redirects.
     */
    @Unique
    class_1282 stealSource = null;

    /**
     * Changes the first int constant 20 in damage and also records the source. A hit from a player
     * holding an AvisGunItem gives 0. On the server, with vanilla mechanics off, a player hit
     * gives 16. Every other case keeps 20.
     */
    @ModifyConstant(method = "damage",constant = @Constant(intValue = 20, ordinal = 0))
    private int modIframes(int original, class_1282 source) {
        stealSource = source;
        class_1297 entity = source.method_5529();
        if(entity instanceof class_1657 player) {
            if(player.method_6047().method_7909() instanceof AvisGunItem) return 0;
            if(!method_37908().field_9236) {
                if(!method_37908().method_8450().method_8355(AvisGameRules.VANILLA_MECHANICS)) {
                    return original - 4;
                }
            } else {
                if(AvisClientGameRules.vanillaMechanics) {
                    return original;
                }
            }
        }

        return original;
    }

    /**
     * Skips knockback for thorn-bush damage, for hits from a player holding a gun, and for
     * player-on-player hits. Otherwise it applies the original takeKnockback.
     */
    @Redirect(method = "damage",at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;takeKnockback(DDD)V"))
    public void gunKnockback(class_1309 instance, double strength, double x, double z) {
        if(stealSource.method_49708(AvisDamageTypes.THORN_BUSH)) return;

        if((stealSource.method_5529() instanceof class_1657 player && player.method_6047().method_7909() instanceof AvisGunItem)) {
            return;
        }

        if((stealSource.method_5529() instanceof class_1657) && (instance instanceof class_1657)) return;

        instance.method_6005(strength,x,z);
    }
    /**
     * Uses the same three exemptions as gunKnockback to skip the velocity update, so the client is
     * not sent a change for knockback that was never applied.
     */
    @Redirect(method = "damage",at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;scheduleVelocityUpdate()V"))
    public void gunKnockback2(class_1309 instance) {
        if(stealSource.method_49708(AvisDamageTypes.THORN_BUSH)) return;
        if((stealSource.method_5529() instanceof class_1657 player && player.method_6047().method_7909() instanceof AvisGunItem)) {
            return;
        }

        if((stealSource.method_5529() instanceof class_1657) && (instance instanceof class_1657)) return;

        this.method_5785();
    }
}
