/*
 * Extends the server player with a dragged flag and replaces the sleep checks. It also keeps the
 * fuel slot across respawn and changes invulnerability and spawn position for the arena modes.
 * Mode checks use two sources: the cached enum in AvisServerUtil for deathmatch and gungame, and
 * the saved server state's mode string for hungergames.
 */
package falcon.avis.mixin;

import com.mojang.datafixers.util.Either;

import falcon.avis.Avis;
import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.ServerPlayerInfo;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.ui.FuelSlotHolder;
import falcon.avis.ui.FuelSlotInventory;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3902;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements ServerPlayerInfo {
	@Shadow
	@Final
	public MinecraftServer field_13995;

	@Shadow public abstract class_3218 method_51469();

	@Shadow public abstract void method_43496(class_2561 message);

	@Shadow public abstract float method_30631();

	@Shadow public abstract void method_26284(class_5321<class_1937> dimension, @Nullable class_2338 pos, float angle, boolean spawnPointSet, boolean sendMessage);

	@Shadow private int field_13998;
	/**
	 * Per-player flag read and written through the ServerPlayerInfo interface. This mixin does not
	 * copy it in copyFrom, so it starts false on the new player object.
	 */
	@Unique private boolean beingDragged = false;

	@Override
	public boolean isBeingDragged() {
		return this.beingDragged;
	}

	@Override
	public void setBeingDragged(boolean dragged) {
		this.beingDragged = dragged;
	}

	@Inject(method = "trySleep", at = @At("HEAD"), cancellable = true)
	private void removeSleepChecks(class_2338 pos, CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> cir) {
		class_1657 thisPlayer = ((class_3222)(Object)this);
		thisPlayer.field_7487 = 0;
		thisPlayer.method_18403(pos);

		// When method_33144 is false, the player only receives a message; the rest of the sleep
		// still proceeds.
		if (!this.method_51469().method_33144()) {
			this.method_43496(class_2561.method_43471("sleep.not_possible"));
		}

		((class_3218)thisPlayer.method_37908()).method_8448();
		method_26284(thisPlayer.method_37908().method_27983(), pos, thisPlayer.method_36454(), false, true);

		cir.setReturnValue(Either.right(class_3902.field_17274));
	}

	@Inject(method = "copyFrom", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;clone(Lnet/minecraft/entity/player/PlayerInventory;)V"))
	public void alsoKeepFuelItem(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
		FuelSlotHolder OldHolder = (FuelSlotHolder) oldPlayer;
		FuelSlotInventory oldFuelInv = OldHolder.getFuelInventory();
		FuelSlotHolder NewHolder = (FuelSlotHolder) this;
		FuelSlotInventory newFuelInv = NewHolder.getFuelInventory();
		// Runs at the main-inventory clone call inside copyFrom. Both player objects must
		// implement FuelSlotHolder, or the casts above throw ClassCastException.
		newFuelInv.clone(oldFuelInv);
	}

	@Inject(method = "tick", at = @At("HEAD"))
	public void dmNoInvuln(CallbackInfo ci) {
		if(AvisServerUtil.cachedMode.equals(Avis.Mode.DEATHMATCH) || AvisServerUtil.cachedMode.equals(Avis.Mode.GUNGAME)) {
			// Resets field_13998 at the start of every tick in deathmatch and gungame, so it never
			// stays above zero in those modes.
			field_13998 = 0;
		}
	}

	@Inject(method = "getSpawnPointPosition", at = @At("RETURN"), cancellable = true)
	public void deathmatchSpawnandSpawnDispersion(CallbackInfoReturnable<class_2338> cir) {
		// Outside hungergames, replaces the spawn point with a random registered one when spawn
		// points exist and either the mode is deathmatch or gungame or the player has no spawn
		// point. For example, in normal mode a player with a spawn point keeps it, while one
		// without gets a random spawn.
		if(!AvisServerSaver.peekServerState(this.method_51469().method_8503()).server.mode.equalsIgnoreCase("hungergames")) {
			boolean randomMode = AvisServerUtil.cachedMode.equals(Avis.Mode.DEATHMATCH) || AvisServerUtil.cachedMode.equals(Avis.Mode.GUNGAME);
			if(!SpawnPoint.spawnPoints.isEmpty() && (randomMode || cir.getReturnValue() == null)) {
				cir.setReturnValue(SpawnPoint.getRandomPlayerSpawn(method_51469().method_8409(), method_51469().method_8503()));
			}
		}
	}
}
