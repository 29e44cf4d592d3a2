/*
 * Customises server respawn according to the game mode held in the saved server state, comparing
 * mode strings without regard to case. Inside respawnPlayer, two redirects make non-"normal" modes
 * skip a block-tag check and, when spawn points exist, pick a random registered spawn. After
 * respawn, giveSpawnItems plays the spawn sound. In deathmatch or gungame it also puts a weapon in
 * hotbar slot 0 and an infinite ammo box in slot 9.
 */
package falcon.avis.mixin;

import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.AvisSounds;
import falcon.avis.block.AvisAmmo;
import falcon.avis.item.AvisGunItem;
import falcon.avis.modes.SpawnPoint;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_6862;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3324.class)
public abstract class PlayerManagerMixin {
	@Shadow
	@Final
	private MinecraftServer field_14360;

	@Shadow public abstract MinecraftServer method_14561();

	@Inject(method = "respawnPlayer", at = @At("TAIL"))
	public void giveSpawnItems(class_3222 player, boolean alive, CallbackInfoReturnable<class_3222> cir) {
		// The return value is the new player, so items go into its inventory; the sound is played
		// through the old player object that was passed in.
		class_3222 serverPlayerEntity = cir.getReturnValue();
		player.method_5783(AvisSounds.SPAWN, 1, 1);

		// When game rule field_19389 is on, no items are given, although the sound has already
		// played.
		if(player.method_37908().method_8450().method_8355(class_1928.field_19389)) return;

		if(AvisServerSaver.peekServerState(method_14561()).server.mode.equalsIgnoreCase("deathmatch")) {
			serverPlayerEntity.method_31548().method_5447(0, AvisGunItem.GLOCK.method_7854());
			// Slot 9 is the first main-inventory slot after hotbar slots 0 to 8.
			serverPlayerEntity.method_31548().method_5447(9, AvisAmmo.INFINITE_BOX.method_8389().method_7854());
		} else if(AvisServerSaver.peekServerState(method_14561()).server.mode.equalsIgnoreCase("gungame")) {
			// The gungame weapon is chosen per player by AvisServerUtil.getGungameWeapon at each
			// respawn.
			serverPlayerEntity.method_31548().method_5447(0, AvisServerUtil.getGungameWeapon(serverPlayerEntity).item().method_7854());
			serverPlayerEntity.method_31548().method_5447(9, AvisAmmo.INFINITE_BOX.method_8389().method_7854());
		}
	}

	@Redirect(method = "respawnPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/BlockState;isIn(Lnet/minecraft/registry/tag/TagKey;)Z"))
	public boolean skipCheck(class_2680 instance, class_6862 tagKey) {
		// In any mode other than "normal", the block is treated as matching the tag so the check
		// passes; "normal" keeps the real isIn result.
		if(!AvisServerSaver.peekServerState(method_14561()).server.mode.equalsIgnoreCase("normal")) return true;
		else return instance.method_26164(tagKey);
	}

	@Redirect(method = "respawnPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;findRespawnPosition(Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/util/math/BlockPos;FZZ)Ljava/util/Optional;"))
	public Optional<class_243> strictSpawn(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) {
		if(!AvisServerSaver.peekServerState(method_14561()).server.mode.equalsIgnoreCase("normal")) {
			// With no registered spawn points, falls back to the vanilla method_26091 lookup, just
			// as "normal" mode does.
			if(!SpawnPoint.spawnPoints.isEmpty()) {
				// method_46558 converts the chosen block position into the class_243 value that
				// the caller expects.
				return Optional.of(SpawnPoint.getRandomPlayerSpawn(world.method_8409(), world.method_8503()).method_46558());
			} else {
				return class_1657.method_26091(world, pos, angle, forced, alive);
			}
		} else return class_1657.method_26091(world, pos, angle, forced, alive);
	}
}
