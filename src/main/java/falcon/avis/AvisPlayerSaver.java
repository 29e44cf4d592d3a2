/*
 * Stores per-player data in the world save and runs a friend system over it. getServerState and
 * peekServerState fetch the "avis_players" state with createFromNbt and createNew as factories,
 * and only the first marks it dirty so method_75 writes it back. getPlayerState and
 * peekPlayerState find or create a player's AvisPlayerData by UUID, and the friend methods edit
 * friend lists through them. Pending friend requests live in a static map that method_75 never
 * writes.
 */
package falcon.avis;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_26;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Only the players map is serialised; callers mutate its AvisPlayerData values in place, and those
 * changes are saved once the state is marked dirty.
 */
public class AvisPlayerSaver extends class_18 {
	public HashMap<UUID, AvisPlayerData> players = new HashMap<>();

	//Recipient -> Sender
	private static final Map<UUID, Set<UUID>> friendRequests = new HashMap<>();

	//(From)PlayerEntity -> (To)UUID
	public static int requestFriend(class_1309 fromPlayer, UUID targetUuid) {
		// Returns 2 if already friends, 1 if the target had already asked (both lists updated), 3
		// if the sender already asked, else 0. Example: A asks B gives 0 and
		// friendRequests[B]={A}; A asks again gives 3; B then asks A, finds A in
		// friendRequests[B], and both become friends with 1.
		UUID fromUuid = fromPlayer.method_5667();

		AvisPlayerSaver state = AvisPlayerSaver.getServerState(fromPlayer.method_37908().method_8503());

		AvisPlayerData sender = AvisPlayerSaver.getPlayerState(fromPlayer);
		// Creates an empty entry for an unseen target even when the method then returns 2 or 3.
		AvisPlayerData other = state.players.computeIfAbsent(targetUuid, id -> new AvisPlayerData());

		// Already friends?
		if (sender.friends.contains(targetUuid)) {
			return 2;
		}

		// Did target send a request to sender? If so instantly friend them.
		Set<UUID> requestsToMe = friendRequests.getOrDefault(fromUuid, Collections.emptySet());
		if (requestsToMe.contains(targetUuid)) {
			sender.friends.add(targetUuid);
			other.friends.add(fromUuid);

			// Drops both directions of pending request; the sets stay in the map even when
			// emptied.
			friendRequests.computeIfPresent(fromUuid, (k, v) -> {
				v.remove(targetUuid);
				return v;
			});
			friendRequests.computeIfPresent(targetUuid, (k, v) -> {
				v.remove(fromUuid);
				return v;
			});


			state.method_80();

			return 1; // success, friends added
		}

		// Duplicate request?
		Set<UUID> requestsFromMe = friendRequests.getOrDefault(targetUuid, Collections.emptySet());
		if (requestsFromMe.contains(fromUuid)) {
			return 3;
		}

		//Otherwise add to friendRequests set
		friendRequests.computeIfAbsent(targetUuid, id -> new HashSet<>()).add(fromUuid);
		return 0; // request sent
	}

	/**
	 * Keyed by receiver: after A asks B, hasPendingFriendRequest(B, A) is true and (A, B) is
	 * false.
	 */
	public static boolean hasPendingFriendRequest(UUID receiver, UUID sender) {
		return friendRequests.getOrDefault(receiver, Collections.emptySet()).contains(sender);
	}

	//Remove
	public static void removeFriend(class_1309 player, UUID friendUuid) {
		// The other side's list and the dirty mark are touched only when the caller's own list
		// held friendUuid.
		AvisPlayerSaver state = AvisPlayerSaver.getServerState(player.method_37908().method_8503());
		UUID playerUuid = player.method_5667();
		AvisPlayerData data = AvisPlayerSaver.getPlayerState(player);

		if (data.friends.remove(friendUuid)) {
			AvisPlayerData other = state.players.computeIfAbsent(friendUuid, id -> new AvisPlayerData());
			other.friends.remove(playerUuid); // remove them from your friends too
			state.method_80();
		}
	}

	/**
	 * Checks the caller's list only, and through getPlayerState marks the state dirty and adds the
	 * caller if absent.
	 */
	public static boolean isFriend(class_1309 player, UUID otherUuid) {
		return AvisPlayerSaver.getPlayerState(player).friends.contains(otherUuid);
	}

	@Override
	public class_2487 method_75(class_2487 nbt) {
		// Each player becomes a compound under its UUID string in "players"; createFromNbt reads
		// these exact key names, so renaming one here needs the same change there.
		class_2487 playersNbt = new class_2487();
		players.forEach((uuid, playerData) -> {
			// Save the player data into a sub-NBT-Compound
			class_2487 playerNbt = new class_2487();
			playerNbt.method_10569("faceColor", playerData.faceColor);
			playerNbt.method_10569("overgrowthTexture", playerData.overgrowthTexture);
			playerNbt.method_10539("progressFlags", playerData.progressFlags);
			playerNbt.method_10556("customFace", playerData.customFace);
			playerNbt.method_10569("hgWins", playerData.hgWins);

			byte[] drawingBits = AvisServerUtil.parseBoolArray(playerData.faceDrawing);
			playerNbt.method_10570("faceDrawing", drawingBits);

			class_2499 friendsList = new class_2499();
			for (UUID friend : playerData.friends) {
				friendsList.add(class_2519.method_23256(friend.toString()));
			}
			playerNbt.method_10566("friends", friendsList);

			// Save the current player UUID as a key in the players NBT-Compound
			playersNbt.method_10566(uuid.toString(), playerNbt);
		});
		nbt.method_10566("players", playersNbt);
		return nbt;
	}

	/**
	 * Each key under "players" goes through UUID.fromString outside any try, so a non-UUID key
	 * throws, while bad friend entries are only skipped.
	 */
	public static AvisPlayerSaver createFromNbt(class_2487 tag) {
		AvisPlayerSaver state = new AvisPlayerSaver();
		class_2487 playersNbt = tag.method_10562("players");

		playersNbt.method_10541().forEach(key -> {
			AvisPlayerData playerData = new AvisPlayerData();
			class_2487 playerCompound = playersNbt.method_10562(key);
			playerData.faceColor = playersNbt.method_10562(key).method_10550("faceColor");
			playerData.overgrowthTexture = playersNbt.method_10562(key).method_10550("overgrowthTexture");
			playerData.progressFlags = playersNbt.method_10562(key).method_10561("progressFlags");
			playerData.customFace = playersNbt.method_10562(key).method_10577("customFace");
			playerData.hgWins = playersNbt.method_10562(key).method_10550("hgWins");

			byte[] drawingBits = playersNbt.method_10562(key).method_10547("faceDrawing");
			playerData.faceDrawing = AvisServerUtil.parseByteArray(drawingBits);

			// 9 = list tag, 8 = string tag
			if (playerCompound.method_10573("friends", 9)) {
				class_2499 friendsList = playerCompound.method_10554("friends", 8);
				for (class_2520 elem : friendsList) {
					try {
						playerData.friends.add(UUID.fromString(elem.method_10714()));
					} catch (IllegalArgumentException ignored) {
						// invalid UUID, skip
					}
				}
			}

			// Add the player data to the players HashMap using the UUID of the player as the key
			UUID uuid = UUID.fromString(key);
			state.players.put(uuid, playerData);
		});
		return state;
	}

	public static void resetProgressFlags(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			// A new AvisPlayerData per player gives each a separate array, so later edits to one
			// player's flags never reach another's.
			AvisPlayerSaver.getPlayerState(player).progressFlags = new AvisPlayerData().progressFlags;
		}
		// The second pass sends each listed player the default seven zeros on
		// PROGRESS_FLAGS_UPDATE, matching what the first pass stored; players not in this list
		// keep their saved flags.
		for (class_3222 player : server.method_3760().method_14571()) {
			class_2540 buf = PacketByteBufs.create();
			buf.method_10806(new AvisPlayerData().progressFlags);
			ServerPlayNetworking.send(player, AvisPackets.PROGRESS_FLAGS_UPDATE, buf);
		}
	}

	public static AvisPlayerSaver createNew() {
		AvisPlayerSaver state = new AvisPlayerSaver();
		state.players = new HashMap<>();
		return state;
	}

	/**
	 * Because this marks the state dirty on every call, getPlayerState, isFriend and requestFriend
	 * all flag the state for saving.
	 */
	public static AvisPlayerSaver getServerState(MinecraftServer server) {
		// peekServerState must pass the same name, "avis_players", and the same factories to reach
		// this stored data.
		class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();
		AvisPlayerSaver state = persistentStateManager.method_17924(
				AvisPlayerSaver::createFromNbt,
				AvisPlayerSaver::createNew,
				"avis_players"
		);

		// Mark the state dirty so it gets saved
		state.method_80();
		return state;
	}

	public static AvisPlayerSaver peekServerState(MinecraftServer server) {
		class_26 persistentStateManager = server.method_3847(class_1937.field_25179).method_17983();

		return persistentStateManager.method_17924(
				AvisPlayerSaver::createFromNbt,
				AvisPlayerSaver::createNew,
				"avis_players"
		);
	}

	// Marks the server state dirty
	public static AvisPlayerData getPlayerState(class_1309 player) {
		// computeIfAbsent stores a default record on first access, so even a pure read adds the
		// player to the saved map.
		AvisPlayerSaver serverState = getServerState(player.method_37908().method_8503());

		// Either get the player using its UUID or create new data for said player and put it in players
		AvisPlayerData playerData = serverState.players.computeIfAbsent(player.method_5667(), uuid -> new AvisPlayerData());

		return playerData;
	}

	// Does not mark the server state dirty
	public static AvisPlayerData peekPlayerState(class_1309 player) {
		// Still inserts a default record when the player is missing, but without a dirty mark it
		// is written only after some other call marks the state.
		AvisPlayerSaver serverState = peekServerState(player.method_37908().method_8503());

		// Either get the player using its UUID or create new data for said player and put it in players
		AvisPlayerData playerData = serverState.players.computeIfAbsent(player.method_5667(), uuid -> new AvisPlayerData());
		return playerData;
	}
}
