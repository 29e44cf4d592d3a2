/*
 * Changes how players behave in the mod's game modes by adding Mixin hooks to class_1657. The
 * largest hook, onDeathStuff, runs before damage is applied. When the hit would be lethal, it
 * reports the death to a webhook, updates the shared kill/death and killstreak maps in
 * AvisServerUtil, advances gungame weapons and ends the round on a gungame win. In hunger games it
 * turns the death into a cancelled hit followed by a game mode change. Other hooks give each
 * player a fuel slot inventory that is ticked, saved, loaded and dropped with them, block item
 * drops in deathmatch and gungame, and replace sounds, mining speed, step sounds and melee rules.
 */
package falcon.avis.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import falcon.avis.Avis;
import falcon.avis.AvisClientGameRules;
import falcon.avis.AvisGameRules;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.AvisSounds;
import falcon.avis.DeathInfo;
import falcon.avis.block.AvisAmmo;
import falcon.avis.block.GemChest;
import falcon.avis.item.AvisCosmetics;
import falcon.avis.item.AvisEditorItem;
import falcon.avis.item.AvisFlareGun;
import falcon.avis.item.AvisGloveItem;
import falcon.avis.item.AvisGunItem;
import falcon.avis.ui.FuelSlotHolder;
import falcon.avis.ui.FuelSlotInventory;

import java.io.IOException;
import java.net.URISyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2680;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5244;
import net.minecraft.class_5712;
import net.minecraft.class_5892;
import net.minecraft.class_7648;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class MixinPlayerEntity extends class_1309 implements FuelSlotHolder, DeathInfo {
	/**
	 * Exists only to satisfy the class_1309 constructor; Mixin classes are merged into their
	 * target and never built on their own.
	 */
	protected MixinPlayerEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}
	/**
	 * Shadow of the entity sound method, which the step sound hooks call to add their extra
	 * sounds.
	 */
	@Override
	@Shadow public abstract void method_5783(class_3414 sound, float volume, float pitch);

	/**
	 * Read and set through the DeathInfo interface. Like wasHeadshot, it lives only on this player
	 * object and is not written by the NBT hooks below.
	 */
	@Unique private int lastDeathTime = 0;

	@Override
	public int getLastDeathTime() {
		return this.lastDeathTime;
	}

	@Override
	public void setLastDeathTime(int value) {
		this.lastDeathTime = value;
	}

	@Unique private boolean wasHeadshot = false;

	@Override
	public boolean wasHeadshot() {
		return wasHeadshot;
	}

	@Override
	public void setWasHeadshot(boolean value) {
		wasHeadshot = value;
	}

	/**
	 * Created on the first call to getFuelInventory. tickAvisInventories, dropFuelSlot and the NBT
	 * hooks use the field directly.
	 */
	@Unique
	public FuelSlotInventory fuelInventory;

	@Shadow public abstract class_1656 method_31549();
	@Override
	@Shadow public abstract boolean method_31747();
	@Shadow protected abstract boolean method_21825();
	@Shadow protected abstract boolean method_30263();
	@Shadow public abstract void method_17356(class_3414 event, class_3419 soundCategory, float v, float pitch);
	@Shadow protected abstract void method_5712(class_2338 pos, class_2680 state);
	@Shadow @Nullable public abstract class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership);
	@Override
	@Shadow public abstract class_2561 method_5477();
	@Shadow public abstract boolean method_7337();
	/**
	 * Creates the inventory bound to this player on first use and returns the same instance
	 * afterwards, so every caller going through FuelSlotHolder shares one inventory per player.
	 */
	@Override
	@Unique
	public FuelSlotInventory getFuelInventory(){
		if(this.fuelInventory == null){
			this.fuelInventory = new FuelSlotInventory((class_1657) (Object) this);
		}
		return this.fuelInventory;
	}

	/**
	 * Runs at the start of applyDamage, and only on the server, where the victim is a class_3222
	 * in a class_3218. A hit counts as lethal when current health minus amount is zero or less:
	 * for example, 4.0 health and 6.0 damage gives -2.0. Non-lethal hits fall through untouched.
	 */
	@Inject(
			method = "applyDamage",
			at = @At("HEAD"),
			cancellable = true)
	public void onDeathStuff(class_1282 source, float amount, CallbackInfo ci) throws IOException {
		class_1657 self = (class_1657) (Object) this;
		if(self instanceof class_3222 victim && victim.method_37908() instanceof class_3218 serverWorld){
			float newHealth = victim.method_6032() - amount;
			if(newHealth <= 0) {
				// send death message to the webhook
				class_156.method_27958().execute(() -> {
					try {
						// Runs inside the executor task so the request does not hold up the damage
						// call. The death message is cut to 256 characters, and a failure is
						// rethrown unchecked within that task.
						AvisServerUtil.sendToWebhook(victim.method_5667(), class_2561.method_43471(victim.method_6066().method_5548().method_10858(256)).getString(), AvisServerUtil.WebhookMessageType.DEATH);
					} catch (IOException | URISyntaxException e) {
						throw new RuntimeException(e);
					}
				});
				// Stays null while stats are frozen, which also skips the killstreak messages
				// further down.
				class_1309 attackerEntity = null;
				// Don't update kd stats during intermission or while the freeze timer runs
				if (!AvisServerUtil.inIntermission && AvisServerUtil.freezeTimer == 0) {
					attackerEntity = method_6065();
					if (attackerEntity instanceof class_3222 attacker) {
						// KD records are replaced rather than mutated: a first kill starts from
						// KD(0, 0) and stores KD(1, 0).
						AvisServerUtil.KD killOld = AvisServerUtil.kdMap.getOrDefault(attacker.method_5667(), new AvisServerUtil.KD(0, 0));
						AvisServerUtil.kdMap.put(attacker.method_5667(), new AvisServerUtil.KD(killOld.kills() + 1, killOld.deaths()));
						// Gungame Mode
						if (AvisServerUtil.cachedMode.equals(Avis.Mode.GUNGAME)) {
							// Give new weapon
							if ((killOld.kills() + 1) % 2 == 0) {
								// Update attacker to next weapon
								attacker.method_31548().method_5448();
								// A new weapon is given every second kill, so kill totals 2, 4, 6
								// and so on pass the check. The inventory is cleared first, and
								// the weapon is looked up after kdMap already holds the new kill
								// count.
								AvisServerUtil.GungameWeapon weapon = AvisServerUtil.getGungameWeapon(attacker);
								attacker.method_31548().method_5447(0, weapon.item().method_7854());
								// Slot 9 gets an infinite ammo box alongside the weapon in slot 0.
								attacker.method_31548().method_5447(9, AvisAmmo.INFINITE_BOX.method_8389().method_7854());
								// The last entry of gungameWeapons gets a different formatting
								// from all earlier ones.
								class_124 formatting = weapon.index() == AvisServerUtil.gungameWeapons.size() - 1 ? class_124.field_1076 : class_124.field_1068;
								class_2561 weaponText = class_2561.method_43470(weapon.item().method_7848().getString()).method_27692(formatting);
								// From the second weapon on, the status reads "previous -> new",
								// with the previous name and arrow in field_1080 formatting.
								if (weapon.index() > 0) {
									class_1792 previousWeapon = AvisServerUtil.gungameWeapons.get(weapon.index() - 1);
									if (previousWeapon != null) {
										weaponText = class_2561.method_43470(previousWeapon.method_7848().getString()).method_27692(class_124.field_1080)
												.method_10852(class_2561.method_43470(" -> ").method_27692(class_124.field_1080))
												.method_10852(weaponText);
									}
								}
								AvisServerUtil.sendStatus(attacker, weaponText, 5, 60, 5, false);
							}
							// Check for win condition and end round
							if (method_5682() != null) {
								// The win comes when the new kill total equals (weapons - 1) * 2 +
								// 1. With 5 weapons that is 9 kills, one kill after reaching the
								// last weapon at 8.
								if (killOld.kills() + 1 == (AvisServerUtil.gungameWeapons.size() - 1) * 2 + 1) {
									// Ends the round with the stored intermission time and the
									// attacker as winner, then sends the win message with the
									// attacker's display name.
									AvisServerSaver state = AvisServerSaver.peekServerState(method_5682());
									AvisServerUtil.endRound(method_5682(), state.server.intermissionTime, attacker.method_5667());
									String winnerName = attacker.method_5477().getString();
									AvisServerUtil.sendWinMessage(winnerName, this.method_5682().method_3760().method_14571());
								}
							}
						}
						// Killstreak should be incremented regardless of gamemode
						AvisServerUtil.killstreaks.put(attacker.method_5667(), AvisServerUtil.killstreaks.getOrDefault(attacker.method_5667(), 0) + 1);
					}
					// The victim's death is counted and its streak reset to 0 whether or not a
					// player caused it.
					AvisServerUtil.KD deathOld = AvisServerUtil.kdMap.getOrDefault(victim.method_5667(), new AvisServerUtil.KD(0, 0));
					AvisServerUtil.kdMap.put(victim.method_5667(), new AvisServerUtil.KD(deathOld.kills(), deathOld.deaths() + 1));
					AvisServerUtil.killstreaks.put(victim.method_5667(), 0);
				}

				// Everything below needs the server; without one the hook returns and damage
				// proceeds normally.
				if (this.method_5682() == null)
					return;

				// Killstreak messages
				if (AvisServerUtil.cachedMode.equals(Avis.Mode.DEATHMATCH) && attackerEntity instanceof class_3222 attacker) {
					// Rewards fire only at exactly 5, 10 and 25, and only if the matching progress
					// flag (index 0, 1 or 3) is not yet set. Past 25, each multiple of 20 (40, 60,
					// ...) is announced without a reward. Other counts show nothing.
					int killstreak = AvisServerUtil.killstreaks.getOrDefault(attacker.method_5667(), 0);
					class_2561 killstreakText = class_2561.method_43470(killstreak + " kill streak");
					boolean sendStatus = false;
					int[] flags = AvisPlayerSaver.peekPlayerState(attacker).progressFlags;
					if (killstreak == 5 && !AvisServerUtil.hasDoubleJump(flags)) {
						AvisServerUtil.setProgressFlag(attacker, 0, 1);
						killstreakText = killstreakText.method_27661().method_10852(class_2561.method_43470(", ").method_10852(class_2561.method_43470("Double Jump rewarded").method_27692(class_124.field_1065)));
						sendStatus = true;
					} else if (killstreak == 10 && !AvisServerUtil.hasHighJump(flags)) {
						AvisServerUtil.setProgressFlag(attacker, 1, 1);
						killstreakText = killstreakText.method_27661().method_10852(class_2561.method_43470(", ").method_10852(class_2561.method_43470("High Jump rewarded").method_27692(class_124.field_1075)));
						sendStatus = true;
					} else if (killstreak == 25 && !AvisServerUtil.hasEnhancedDoubleJump(flags)) {
						AvisServerUtil.setProgressFlag(attacker, 3, 1);
						killstreakText = killstreakText.method_27661().method_10852(class_2561.method_43470(", ").method_10852(class_2561.method_43470("Enhanced Double Jump rewarded").method_27692(class_124.field_1076)));
						sendStatus = true;
					} else if (killstreak > 25 && killstreak % 20 == 0) {
						sendStatus = true;
					}
					if (sendStatus)
						AvisServerUtil.sendStatus(attacker, killstreakText, 10, 40, 10, false);
				}

				// Hunger Games
				if (AvisServerUtil.cachedMode.equals(Avis.Mode.HUNGERGAMES)) {
					// Plays a vanilla sound at volume 10000 so it carries far beyond normal range,
					// then the mod's death sound, both at the victim's position.
					serverWorld.method_43128(
							null,
							victim.method_23317(),
							victim.method_23318(),
							victim.method_23321(),
							class_3417.field_14865,
							class_3419.field_15252,
							10000.0F,
							1.0F);
					// Pitch is 1 plus 0.2 times the difference of two random floats, so it varies
					// around 1.0, roughly between 0.8 and 1.2.
					serverWorld.method_43128(
							null,
							victim.method_23317(),
							victim.method_23318(),
							victim.method_23321(),
							AvisSounds.DEATH_EVENT,
							class_3419.field_15248,
							1.0F,
							1.0f + (field_5974.method_43057() - field_5974.method_43057()) * 0.2F);
					// Instead of dying, the victim changes game mode, gets its health set to
					// method_6063's value and has its inventory passed through method_7388. The
					// lethal hit itself is cancelled at the end.
					victim.method_7336(class_1934.field_9219);
					victim.method_6033(victim.method_6063());
					victim.method_31548().method_7388();
					FuelSlotInventory fuelInv = ((FuelSlotHolder) victim).getFuelInventory();
					// Slot 0 of the fuel inventory is taken out and thrown only when it is not
					// empty.
					class_1799 fuelStack = fuelInv.method_5441(0);
					if (!fuelStack.method_7960()) {
						victim.method_7329(fuelStack, true, true);
					}
					victim.method_32876(class_5712.field_37676);

					// Sends the death message here because the victim never actually dies on this
					// path.
					boolean showDeathMessages = victim.method_37908().method_8450().method_8355(class_1928.field_19398);
					if (showDeathMessages) {
						class_2561 text = victim.method_6066().method_5548();
						// The supplier builds a fallback packet, used if the full one fails to
						// send. Its message is cut to 256 characters and shown as hover text.
						victim.field_13987.method_14369(
								new class_5892(victim.method_5628(), text),
								class_7648.method_45085(
										() -> {
											String string = text.method_10858(256);
											class_2561 text2 = class_2561.method_43469("death.attack.message_too_long", class_2561.method_43470(string).method_27692(class_124.field_1054));
											class_2561 text3 = class_2561.method_43469("death.attack.even_more_magic", victim.method_5476())
													.method_27694(style -> style.method_10949(new class_2568(class_2568.class_5247.field_24342, text2)));
											return new class_5892(victim.method_5628(), text3);
										}
								)
						);
						// Team visibility decides who sees the message. No team or field_1442 goes
						// to everyone, while field_1444 and field_1446 use team-specific
						// broadcasts. Any other setting broadcasts nothing.
						class_270 abstractTeam = victim.method_5781();
						if (abstractTeam == null || abstractTeam.method_1200() == class_270.class_272.field_1442) {
							victim.field_13995.method_3760().method_43514(text, false);
						} else if (abstractTeam.method_1200() == class_270.class_272.field_1444) {
							victim.field_13995.method_3760().method_14564(victim, text);
						} else if (abstractTeam.method_1200() == class_270.class_272.field_1446) {
							victim.field_13995.method_3760().method_14565(victim, text);
						}
					} else {
						// With the game rule off, the victim still receives a death packet, but
						// with empty text.
						victim.field_13987.method_14364(new class_5892(victim.method_5628(), class_5244.field_39003));
					}
					// Cancel death if hunger games
					ci.cancel();
				}
			}
		}
	}

	/**
	 * Replaces the sound played when eating finishes with two sounds at the same position and
	 * category, at volume 1.0 and pitches 0.8 and 0.6. The original sound, volume and pitch are
	 * ignored.
	 */
	@Redirect(
			method = "eatFood",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/world/World;playSound(Lnet/minecraft/entity/player/PlayerEntity;DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FF)V"
			))
	public void changeEatingFinishSound(class_1937 instance, class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_37908().method_43128(
				except,
				x,
				y,
				z,
				AvisSounds.HEAL_START_MONO,
				category,
				1.0f,
                0.8f);
		method_37908().method_43128(
				except,
				x,
				y,
				z,
				class_3417.field_14924,
				category,
				1.0f,
                0.6f);
	}

	/**
	 * Ticks the fuel inventory at the same point in each movement tick where the main inventory is
	 * ticked.
	 */
	@Inject(
			method = "tickMovement",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/entity/player/PlayerInventory;updateItems()V"
			)
	)
	public void tickAvisInventories(CallbackInfo ci) {
		this.fuelInventory.updateItems();
	}

	/**
	 * Runs on the server just before the main inventory drops. In deathmatch or gungame (mode
	 * compared ignoring case), cancelling ends dropInventory early, so neither the main inventory
	 * nor the fuel slot drops. In other modes the fuel stack is thrown with random spread before
	 * the main drop.
	 */
	@Inject(
			method = "dropInventory",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/entity/player/PlayerInventory;dropAll()V"
			), cancellable = true)
	public void dropFuelSlot(CallbackInfo ci) {
		if (!method_37908().field_9236 && method_5682() != null) {
			// Don't drop items on death in deathmatch or gungame
			if (AvisServerSaver.peekServerState(method_5682()).server.mode.equalsIgnoreCase("deathmatch") || AvisServerSaver.peekServerState(method_5682()).server.mode.equalsIgnoreCase("gungame")) {
				ci.cancel();
				return;
			}
			method_7329(fuelInventory.method_5438(0), true, true);
		}
	}

	/**
	 * Cosmetics are always equippable; other stacks fall through to the vanilla check.
	 */
	@Inject(method = "canEquip",
			at = @At(
					value = "HEAD"
			), cancellable = true)
	public void allowAvisCosmetics2(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if(stack.method_7909() instanceof AvisCosmetics) {
			cir.setReturnValue(true);
		}
	}

	/**
	 * Forces false for every player, so no name tag renders regardless of other conditions.
	 */
	@Inject(method = "shouldRenderName", at = @At("HEAD"), cancellable = true)
	public void hideName(CallbackInfoReturnable<Boolean> cir) {
		cir.setReturnValue(false);
		cir.cancel();
	}

	/**
	 * Replaces the setPosition call inside tick with nothing, so tick never moves the player
	 * through that call.
	 */
	@Redirect(
			method = "tick",
			at=@At(
					value = "INVOKE",
					target = "Lnet/minecraft/entity/player/PlayerEntity;setPosition(DDD)V"
			))
	public void worldBorderGone(class_1657 instance, double x, double y, double z) {

	}

	/**
	 * Written under "Fuel" at the start of the save; fuelInvRead must use the same key.
	 */
	@Inject(
			method = "writeCustomDataToNbt",
			at = @At(
					value = "HEAD"
			))
	public void fuelInvWrite(class_2487 nbt, CallbackInfo ci) {
		nbt.method_10566("Fuel", fuelInventory.writeNbt(new class_2499()));
	}

	/**
	 * If the "Fuel" key is missing, the lookup yields an empty list, which is passed to readNbt as
	 * is.
	 */
	@Inject(
			method = "readCustomDataFromNbt",
			at = @At(
					value = "HEAD"
			))
	public void fuelInvRead(class_2487 nbt, CallbackInfo ci) {
		// 10 is the compound tag type
		class_2499 nbtList2 = nbt.method_10554("Fuel", 10);
		fuelInventory.readNbt(nbtList2);
	}

	/**
	 * On the server, blocks stack drops in deathmatch and gungame unless method_7337 is true.
	 * dontDropDm2 applies the same rule to the other overload, so both drop paths agree.
	 */
	@Inject(
			method = "dropItem(Lnet/minecraft/item/ItemStack;Z)Lnet/minecraft/entity/ItemEntity;",
			at = @At("HEAD"),
			cancellable = true
	)
	public void dontDropDm(class_1799 stack, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
		if (!this.method_37908().field_9236 && !this.method_7337()) {
			MinecraftServer server = this.method_5682();
			if (server != null) {
				String mode = AvisServerSaver.peekServerState(server).server.mode;
				if (mode.equalsIgnoreCase("deathmatch") || mode.equalsIgnoreCase("gungame")) {
					cir.cancel();
				}
			}
		}
	}

	@Inject(
			method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;",
			at = @At("HEAD"),
			cancellable = true
	)
	public void dontDropDm2(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
		if (!this.method_37908().field_9236 && !this.method_7337()) {
			MinecraftServer server = this.method_5682();
			if (server != null) {
				String mode = AvisServerSaver.peekServerState(server).server.mode;
				if (mode.equalsIgnoreCase("deathmatch") || mode.equalsIgnoreCase("gungame")) {
					cir.cancel();
				}
			}
		}
	}

	// Keep the air supply at zero every tick
	@Inject(
			method = "tick",
			at = @At("HEAD")
	)
	public void fuckoffWater(CallbackInfo ci) {
		method_5855(0);
	}

	/**
	 * Runs before the first LivingEntity step sound call. When method_5624 is false, the whole
	 * step sound is cancelled. Otherwise two quiet extra sounds (volumes 0.087 and 0.015, pitches
	 * 0.0 and 0.6) play before the vanilla one.
	 */
	@Inject(method = "playStepSound",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/entity/LivingEntity;playStepSound(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)V"
			), cancellable = true
	)
	public void addStepSound1(class_2338 pos, class_2680 state, CallbackInfo ci) {
		if (!this.method_5624()) {
			ci.cancel();
			return;
		}
		this.method_5783(
				class_3417.field_26963, 0.087f, (float) 0.0
		);
		this.method_5783(
				class_3417.field_15135, 0.015f, (float) 0.6
		);
	}

	/**
	 * Same rule as addStepSound1, aimed at the second step sound call (ordinal 1).
	 */
	@Inject(method = "playStepSound",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/entity/LivingEntity;playStepSound(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)V",
					ordinal = 1
			), cancellable = true
	)
	public void addStepSound2(class_2338 pos, class_2680 state, CallbackInfo ci) {
		if (!this.method_5624()) {
			ci.cancel();
			return;
		}
		this.method_5783(
				class_3417.field_26963, 0.087f, (float) 0.0
		);
		this.method_5783(
				class_3417.field_15135, 0.015f, (float) 0.6
		);
	}

	/**
	 * Returns the speed as it stands when isOnGround is about to be checked, so adjustments from
	 * that point on, such as the airborne penalty, are skipped.
	 */
	@Inject(method = "getBlockBreakingSpeed",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/entity/player/PlayerEntity;isOnGround()Z"
			), cancellable = true
	)
	public void airPenaltyRemove(class_2680 block, CallbackInfoReturnable<Float> cir, @Local float f) {
		cir.setReturnValue(f);
		cir.cancel();
	}

	/**
	 * Each store to the first float local is scaled by 1.75, so 2.0 becomes 3.5. A GemChest whose
	 * LOCKED property is true gets 0, so it cannot be mined.
	 */
	@ModifyVariable(method = "getBlockBreakingSpeed",
			at = @At(
					value = "STORE"
			),
			ordinal = 0
	)
	private float breakFaster(float f, class_2680 block) {
		if(block.method_26204() instanceof GemChest && block.method_11654(GemChest.LOCKED)) return 0f;
		return f * 1.75f;
	}


	/**
	 * The server reads the VANILLA_MECHANICS game rule and the client reads its cached copy in
	 * AvisClientGameRules, so both sides follow the same setting. When the setting is off, the
	 * original method body is skipped.
	 */
	@Inject(method = "getAttackCooldownProgressPerTick",
			at = @At("HEAD"),
			cancellable = true
	)
	public void noCooldown(CallbackInfoReturnable<Float> cir) {
		if (!this.method_37908().field_9236) {
			if (!this.method_37908().method_8450().method_8355(AvisGameRules.VANILLA_MECHANICS)) {
				cir.cancel();
			}
		} else {
			if (!AvisClientGameRules.vanillaMechanics) {
				cir.cancel();
			}
		}
	}

	/**
	 * Wraps an angle into [0, 360): -30 stays -30 after the modulo and becomes 330, while 725
	 * becomes 5.
	 */
	public double absoluteAngle(double angle)
	{
		angle %= 360.0;
		return (angle >= 0.0 ? angle : angle + 360.0);
	}

	/**
	 * Every damage source plays the same mod hurt sound.
	 */
	@Inject(method = "getHurtSound",
			at = @At("HEAD"),
			cancellable = true
	)
	public void metalHurtSound(class_1282 source, CallbackInfoReturnable<class_3414> cir) {
		cir.setReturnValue(AvisSounds.HURT_EVENT);
		cir.cancel();
	}

	@Inject(method = "getDeathSound",
			at = @At("HEAD"),
			cancellable = true
	)
	public void metalDeathSound(CallbackInfoReturnable<class_3414> cir) {
		cir.setReturnValue(AvisSounds.DEATH_EVENT);
		cir.cancel();
	}

	/**
	 * Cancels melee attacks while a gun, flare gun, glove or editor item is in the main hand;
	 * noBlockBreaking checks the same item list.
	 */
	@Inject(method = "attack", at = @At("HEAD"), cancellable = true)
	private void noMele(class_1297 target, CallbackInfo ci) {
		class_1799 stack = ((class_1657) (Object) this).method_6047();
		if (stack.method_7909() instanceof AvisGunItem || stack.method_7909() instanceof AvisFlareGun || stack.method_7909() instanceof AvisGloveItem || stack.method_7909() instanceof AvisEditorItem) {
			ci.cancel();
		}
	}

	/**
	 * Reports block breaking as restricted while one of those items is held, so they cannot break
	 * blocks.
	 */
	@Inject(method = "isBlockBreakingRestricted", at = @At("HEAD"), cancellable = true)
	private void noBlockBreaking(class_1937 world, class_2338 pos, class_1934 gameMode, CallbackInfoReturnable<Boolean> cir) {
		class_1657 player = (class_1657)(Object)this;
		class_1799 stack = player.method_6047();
		if (stack.method_7909() instanceof AvisGunItem || stack.method_7909() instanceof AvisFlareGun || stack.method_7909() instanceof AvisGloveItem || stack.method_7909() instanceof AvisEditorItem) {
			cir.setReturnValue(true);
			cir.cancel();
		}
	}
}
