/*
 * Server-side round, player, objective, loot and generator helpers, all static, sharing static
 * state that round logic, packet handlers and block code read and write. startRound resets the
 * round counters from the saved server settings, refills loot containers in hunger games and moves
 * players onto shuffled player spawns; endRound switches to intermission and releases frozen
 * players. Most senders build one Fabric packet per online player, so the field order in each
 * buffer is the wire format the client reads. Generator range checks depend on generatorsByChunk,
 * which rebuildGeneratorChunkMap derives from saved chunk data before optionally reconciling saved
 * and placed generators. init must run before gungameWeapons or POWERABLE_BLOCKS are read.
 */
package falcon.avis;

import com.google.gson.JsonObject;

import falcon.avis.block.AvisGenerator;
import falcon.avis.block.AvisLight;
import falcon.avis.item.AvisGunItem;
import falcon.avis.modes.ItemListPresets;
import falcon.avis.modes.ObjectiveMarker;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.worldgen.StructureCache;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1934;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class AvisServerUtil {

	/**
	 * Chooses how a webhook post is signed and worded: STATUS posts are always signed "server",
	 * CHAT posts get the sender's name put in front of the text, and the other types post the text
	 * unchanged.
	 */
	public enum WebhookMessageType {
		STATUS,
		JOIN,
		LEAVE,
		DEATH,
		CHAT
	}

	/**
	 * Kills and deaths per player for the current round; startRound clears kdMap, and
	 * getGungameWeapon reads the kills from it.
	 */
	public record KD(int kills, int deaths) {}

	/**
	 * A gungame weapon together with its position in gungameWeapons, as getGungameWeapon returns
	 * it.
	 */
	public record GungameWeapon(int index, class_1792 item) {}

	// round state
	public static Avis.Mode cachedMode = Avis.Mode.NORMAL;
	/**
	 * When false, startRound sets no freeze time and endRound does not enter intermission.
	 */
	public static boolean hasTimer = false;
	public static boolean roundPaused = false;
	public static boolean inIntermission = false;
	public static boolean wasInIntermission = false;
	public static boolean movementFrozen = false;
	public static int freezeTimer = 0;
	public static int lastFreezeTimer = 0;
	public static int roundTimer = 0;
	public static int graceTimer = 0;
	public static int intermissionTimer = 0;
	// the round's ticks so far: the refill warning comes at a quarter of the round, the refill at half
	public static int refillTimer = 0;
	public static class_2561 pauseTimerText = class_2561.method_43470("");
	public static int nextID = 0;
	public static int greenFruitObjectiveID = -1;
	public static class_2338 greenFruitObjectivePos = new class_2338(0, 0, 0);

	// world state
	public static boolean worldReady = false;
	public static long loadedTime = 0L;
	public static long currentSeed = 0L;
	public static class_6880<class_1959> fallbackBiome;
	public static class_5455 registryManager;

	// per player
	public static final Map<UUID, KD> kdMap = new HashMap<>();
	/**
	 * Cleared together with kdMap at each round start.
	 */
	public static final Map<UUID, Integer> killstreaks = new HashMap<>();
	public static final Map<UUID, Integer> flareCooldowns = new HashMap<>();
	public static final Map<UUID, Integer> pingCooldowns = new HashMap<>();
	public static final Map<UUID, Integer> honkCooldowns = new HashMap<>();
	public static final Map<UUID, Long> pingMap = new ConcurrentHashMap<>();
	/**
	 * Keyed by an int id rather than a UUID; endRound empties it when it turns movementFrozen off.
	 */
	public static final Map<Integer, class_2338> frozenPositions = new HashMap<>();
	public static final Map<UUID, Integer> amethystCooldowns = new ConcurrentHashMap<>();
	public static final Map<UUID, class_2338> amethystFields = new ConcurrentHashMap<>();
	public static int amethystMaxCooldown = 200;
	/**
	 * Face bytes per player UUID; invalidateCachedFace removes one player's entry.
	 */
	public static final Map<UUID, byte[]> SERVER_FACE_TEXTURE_CACHE = new ConcurrentHashMap<>();

	// guns
	public static boolean wasHeadshot = false;
	public static int shotDistance = 0;
	/**
	 * Filled by init in the order players climb with kills; getGungameWeapon indexes into it, so
	 * it must not be empty when that runs.
	 */
	public static final List<class_1792> gungameWeapons = new ArrayList<>();

	// generators
	public static boolean autoFixGenerators = true;
	public static int generatorsFixed = 0;
	/**
	 * Packed generator positions grouped by the chunk they lie in; rebuilt from saved chunk data
	 * by rebuildGeneratorChunkMap and scanned by generatorRadiusCheck.
	 */
	public static final Map<class_1923, List<Long>> generatorsByChunk = new ConcurrentHashMap<>();
	public static final Set<class_2248> POWERABLE_BLOCKS = new HashSet<>();

	/**
	 * Never null: setWebhookUrl turns null into an empty string, and sendToWebhook treats a blank
	 * URL as no webhook at all.
	 */
	private static String webhookUrl = "";

	public static void init() {
		// Clearing first lets init run again without duplicate entries; the listed order is the
		// order in which getGungameWeapon hands out guns as kills rise.
		gungameWeapons.clear();
		gungameWeapons.addAll(List.of(
				AvisGunItem.REVOLVER,
				AvisGunItem.SHOTGUN,
				AvisGunItem.SNIPER_RIFLE,
				AvisGunItem.SILENCED_SMG,
				AvisGunItem.SILENCED_PISTOL,
				AvisGunItem.AUTO_SHOTGUN,
				AvisGunItem.AK,
				AvisGunItem.AR15,
				AvisGunItem.M1911
		));

		POWERABLE_BLOCKS.clear();
		POWERABLE_BLOCKS.addAll(List.of(AvisLight.TUBELIGHT, AvisLight.GLOWING_OAK, AvisLight.FOXFIRE, AvisLight.CEILING_LIGHT));
		// Every registered block that is a class_2453 joins the four custom lights; being a set,
		// the collection ignores repeats.
		for (class_2248 block : class_7923.field_41175) {
			if (block instanceof class_2453) {
				POWERABLE_BLOCKS.add(block);
			}
		}
	}

	// webhook

	public static void setWebhookUrl(String url) {
		webhookUrl = url == null ? "" : url;
	}

	public static void sendToWebhook(UUID uuid, String message, WebhookMessageType type) throws IOException, URISyntaxException {
		String name = "server";
		MinecraftServer server = ServerReference.getInstance();
		// Only non-STATUS messages whose uuid resolves to an online player take that player's
		// name; otherwise, or with no server instance, the post stays signed "server".
		if (type != WebhookMessageType.STATUS && server != null && server.method_3760().method_14602(uuid) != null) {
			name = server.method_3760().method_14602(uuid).method_5477().getString();
		}
		sendToWebhook(name, message, type);
	}

	public static void sendToWebhook(String name, String message, WebhookMessageType type) throws IOException, URISyntaxException {
		// Returns quietly when webhooks are off in the config or no URL is set, so callers need
		// not check either condition themselves.
		if (!ServerConfigManager.shouldUseWebhook() || webhookUrl.isBlank()) {
			return;
		}

		JsonObject json = new JsonObject();
		json.addProperty("username", name);
		// Chat content becomes "<name> message"; every other type sends the message text as given.
		json.addProperty("content", type == WebhookMessageType.CHAT ? "<" + name + "> " + message : message);
		byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);

		// The request runs on the calling thread until the response arrives; a malformed URL
		// throws URISyntaxException and network failures throw IOException to the caller.
		HttpURLConnection connection = (HttpURLConnection) new URI(webhookUrl).toURL().openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			int code = connection.getResponseCode();
			// Codes of 300 and above are only logged, never thrown, so a rejected post does not
			// interrupt the caller.
			if (code >= 300) {
				Avis.LOGGER.warn("webhook answered {} for {} message", code, type);
			}
		} finally {
			// Runs even when writing the body or reading the response throws, so the connection is
			// always released.
			connection.disconnect();
		}
	}

	// rounds

	public static void startRound(MinecraftServer server) {
		// Timers are read from the saved server settings, so changed settings take effect at the
		// next round start.
		AvisServerSaver state = AvisServerSaver.getServerState(server);
		inIntermission = false;
		intermissionTimer = 0;
		roundPaused = false;
		freezeTimer = hasTimer ? state.server.freezeTime : 0;
		lastFreezeTimer = 0;
		roundTimer = state.server.maxRoundTime;
		refillTimer = 0;
		graceTimer = state.server.gracePeriod;
		// Scores and streaks reset every round, which also puts each player back on the first
		// gungame weapon.
		kdMap.clear();
		killstreaks.clear();

		// In hunger games every LOOT spawn point's container is emptied and refilled before
		// players are moved, and eating is switched on for everyone.
		boolean hungergames = cachedMode.equals(Avis.Mode.HUNGERGAMES);
		if (hungergames) {
			for (SpawnPoint point : SpawnPoint.spawnPoints) {
				if (point.type == SpawnPoint.SpawnType.LOOT) {
					spawnLoot(point, server, state, true);
				}
			}
			enableEating(server);
		}

		// everyone starts the round on a player spawn
		List<class_2338> spawns = new ArrayList<>(SpawnPoint.spawnPoints.stream().filter(
				point -> point.type == SpawnPoint.SpawnType.PLAYER).map(SpawnPoint::toBlockPos).toList());
		// Shuffled so assignment differs between rounds; players then take spawns in turn,
		// wrapping when players outnumber spawns: with three spawns the fourth player lands on the
		// first one again.
		Collections.shuffle(spawns);
		int next = 0;
		for (class_3222 player : server.method_3760().method_14571()) {
			// Players for whom method_7337 is true are left alone: no inventory reset and no
			// teleport.
			if (player.method_7337()) continue;
			if (hungergames) {
				// Hunger games also clears the inventory, sets game mode class_1934.field_9215 and
				// sets health to the value of method_6063.
				player.method_31548().method_5448();
				player.method_7336(class_1934.field_9215);
				player.method_6033(player.method_6063());
			}
			// With no PLAYER spawn points defined, players stay where they are.
			if (!spawns.isEmpty()) {
				class_2338 spawn = spawns.get(next++ % spawns.size());
				// Adding 0.5 to x and z stands the player in the middle of the spawn block.
				player.method_5859(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
			}
		}
	}

	public static void endRound(MinecraftServer server, int intermissionTicks) {
		// Intermission only begins when the round has a timer; freeze state is cleared so nobody
		// stays frozen into the intermission.
		inIntermission = hasTimer;
		intermissionTimer = intermissionTicks;
		freezeTimer = 0;
		movementFrozen = false;
		frozenPositions.clear();
	}

	/**
	 * Same as the two-argument form, plus a log line with the winner's UUID.
	 */
	public static void endRound(MinecraftServer server, int intermissionTicks, UUID winner) {
		endRound(server, intermissionTicks);
		Avis.LOGGER.info("round won by {}", winner);
	}

	/**
	 * The true flag tells the client that a kill count follows; the other overload writes false
	 * and no count, so the reader must take the int only when the flag is set.
	 */
	public static void sendWinMessage(String winnerName, int kills, List<class_3222> players) {
		for (class_3222 player : players) {
			class_2540 buf = PacketByteBufs.create();
			buf.method_10814(winnerName);
			buf.writeBoolean(true);
			buf.writeInt(kills);
			ServerPlayNetworking.send(player, AvisPackets.WINNER, buf);
		}
	}

	public static void sendWinMessage(String winnerName, List<class_3222> players) {
		for (class_3222 player : players) {
			class_2540 buf = PacketByteBufs.create();
			buf.method_10814(winnerName);
			buf.writeBoolean(false);
			ServerPlayNetworking.send(player, AvisPackets.WINNER, buf);
		}
	}

	/**
	 * Text, then the three timing ints, then the background flag, in the order the client reads
	 * them.
	 */
	public static void sendStatus(class_3222 player, class_2561 text, int fadeInTicks, int stayTicks, int fadeOutTicks, boolean background) {
		class_2540 buf = PacketByteBufs.create();
		buf.method_10805(text);
		buf.writeInt(fadeInTicks);
		buf.writeInt(stayTicks);
		buf.writeInt(fadeOutTicks);
		buf.writeBoolean(background);
		ServerPlayNetworking.send(player, AvisPackets.SEND_STATUS, buf);
	}

	/**
	 * Averages all PLAYER spawn points, falling back to method_43126 of the server's method_30002
	 * world when there are none.
	 */
	public static class_2338 getSpawnsMidpoint(MinecraftServer server) {
		List<SpawnPoint> points = SpawnPoint.spawnPoints.stream().filter(point -> point.type == SpawnPoint.SpawnType.PLAYER).toList();
		if (points.isEmpty()) {
			return server.method_30002().method_43126();
		}
		// Sums are kept in long so that adding many large coordinates cannot overflow an int.
		long x = 0, y = 0, z = 0;
		for (SpawnPoint point : points) {
			x += point.x;
			y += point.y;
			z += point.z;
		}
		// Integer division truncates toward zero: x values of -3 and 0 sum to -3 and average to
		// -1, not -2.
		return new class_2338((int) (x / points.size()), (int) (y / points.size()), (int) (z / points.size()));
	}

	public static void enableEating(MinecraftServer server) {
		// Sets the shared flag and tells every online client; disableEating mirrors it with the
		// opposite flag and packet.
		Avis.eatingDisabled = false;
		for (class_3222 player : server.method_3760().method_14571()) {
			ServerPlayNetworking.send(player, AvisPackets.ENABLE_EATING, PacketByteBufs.empty());
		}
	}

	public static void disableEating(MinecraftServer server) {
		Avis.eatingDisabled = true;
		for (class_3222 player : server.method_3760().method_14571()) {
			ServerPlayNetworking.send(player, AvisPackets.DISABLE_EATING, PacketByteBufs.empty());
		}
	}

	public static GungameWeapon getGungameWeapon(class_3222 player) {
		// Two kills per step, capped at the last weapon: 5 kills give index 2, the sniper rifle;
		// 20 kills give min(10, 8) = 8, the M1911. A player with no entry counts as 0 kills.
		int kills = kdMap.getOrDefault(player.method_5667(), new KD(0, 0)).kills();
		int index = Math.min(kills / 2, gungameWeapons.size() - 1);
		return new GungameWeapon(index, gungameWeapons.get(index));
	}

	// objectives

	public static void sendRadiusObjective(MinecraftServer server, float x, float y, float z, int id, int maxAge, int radius) {
		for (class_3222 player : server.method_3760().method_14571()) {
			class_2540 buf = PacketByteBufs.create();
			// The type ordinal goes first so the client knows which fields follow; the radius
			// variant ends with the int radius.
			buf.writeInt(ObjectiveMarker.ObjectiveType.RADIUS.ordinal());
			buf.writeInt(id);
			buf.writeInt(maxAge);
			buf.writeFloat(x);
			buf.writeFloat(y);
			buf.writeFloat(z);
			buf.writeInt(radius);
			ServerPlayNetworking.send(player, AvisPackets.CREATE_OBJECTIVE, buf);
		}
	}

	public static void sendIconObjective(MinecraftServer server, float x, float y, float z, int id, int maxAge, String texture, float[] color, boolean wallhack, boolean follow, int followingEntityId) {
		// Following is encoded twice, in the type ordinal and again as its own boolean.
		ObjectiveMarker.ObjectiveType type = follow ? ObjectiveMarker.ObjectiveType.ICON_FOLLOW : ObjectiveMarker.ObjectiveType.ICON;
		for (class_3222 player : server.method_3760().method_14571()) {
			class_2540 buf = PacketByteBufs.create();
			buf.writeInt(type.ordinal());
			buf.writeInt(id);
			buf.writeInt(maxAge);
			buf.writeFloat(x);
			buf.writeFloat(y);
			buf.writeFloat(z);
			buf.method_10814(texture);
			// Exactly four colour components are written, so color needs at least four entries.
			for (int i = 0; i < 4; i++) {
				buf.writeFloat(color[i]);
			}
			buf.writeBoolean(wallhack);
			buf.writeBoolean(follow);
			// The followed entity id is only present when follow is set, so the reader has to
			// branch on the same flag.
			if (follow) {
				buf.writeInt(followingEntityId);
			}
			ServerPlayNetworking.send(player, AvisPackets.CREATE_OBJECTIVE, buf);
		}
	}

	public static void deleteObjective(MinecraftServer server, int id, boolean wallhack) {
		for (class_3222 player : server.method_3760().method_14571()) {
			class_2540 buf = PacketByteBufs.create();
			// Only the id and the wallhack flag are sent; the id is the one given to the matching
			// create call.
			buf.writeInt(id);
			buf.writeBoolean(wallhack);
			ServerPlayNetworking.send(player, AvisPackets.DELETE_OBJECTIVE, buf);
		}
	}

	// players

	public static void setProgressFlag(class_3222 player, int flag, int value) {
		AvisPlayerData playerState = AvisPlayerSaver.getPlayerState(player);
		// The flags are copied, changed and stored back as a new array, then the whole array goes
		// to that player; flag must be a valid index into it.
		int[] progressFlags = playerState.progressFlags.clone();
		progressFlags[flag] = value;
		playerState.progressFlags = progressFlags;

		class_2540 buf = PacketByteBufs.create();
		buf.method_10806(progressFlags);
		ServerPlayNetworking.send(player, AvisPackets.PROGRESS_FLAGS_UPDATE, buf);
	}

	public static boolean hasDoubleJump(int[] flags) {
		// Index 0 is double jump, 1 high jump and 3 enhanced double jump, owned only at exactly 1;
		// the client's hasEnhancedDoubleJump reads index 3 the same way.
		return flags[0] == 1;
	}

	public static boolean hasHighJump(int[] flags) {
		return flags[1] == 1;
	}

	public static boolean hasEnhancedDoubleJump(int[] flags) {
		return flags[3] == 1;
	}

	public static void sendFriendUpdate(class_3222 player) {
		List<UUID> friends = AvisPlayerSaver.getPlayerState(player).friends;
		class_2540 buf = PacketByteBufs.create();
		// The count goes first as a var-int so the client knows how many UUIDs to read.
		buf.method_10804(friends.size());
		for (UUID friend : friends) {
			buf.method_10797(friend);
		}
		ServerPlayNetworking.send(player, AvisPackets.ADD_CLIENT_FRIENDS, buf);
	}

	public static byte[] parseBoolArray(boolean[][] face) {
		// A 7x5 face is 35 bits in 5 bytes: bit i = y * 7 + x is stored in byte i / 8 at bit i %
		// 8, so x = 3, y = 2 gives i = 17, byte 2, bit 1.
		byte[] bytes = new byte[5];
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 5; y++) {
				int i = y * 7 + x;
				if (face[x][y]) {
					bytes[i / 8] |= (byte) (1 << (i % 8));
				}
			}
		}
		return bytes;
	}

	public static boolean[][] parseByteArray(byte[] bytes) {
		boolean[][] face = new boolean[7][5];
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 5; y++) {
				int i = y * 7 + x;
				// Short arrays are tolerated: bits past the end read as false, so an empty array
				// yields a blank face.
				face[x][y] = i / 8 < bytes.length && (bytes[i / 8] & (1 << (i % 8))) != 0;
			}
		}
		return face;
	}

	public static void invalidateCachedFace(UUID uuid) {
		SERVER_FACE_TEXTURE_CACHE.remove(uuid);
	}

	// loot and structures

	public static void spawnLoot(SpawnPoint point, MinecraftServer server, AvisServerSaver state, boolean clear) {
		class_3218 world = server.method_30002();
		// Positions whose block entity is not a class_1263 are skipped without error.
		if (!(world.method_8321(point.toBlockPos()) instanceof class_1263 inventory)) {
			return;
		}
		// With clear false the rolls add to what is already stored; startRound passes true.
		if (clear) {
			inventory.method_5448();
		}
		class_5819 random = world.method_8409();
		List<class_1799> loot = new ArrayList<>();
		ItemListPresets.ItemWithRarity special = point.randomSpecial(random);
		if (special != null) {
			// The special item, when one is rolled, is looked up in the item registry by its id
			// string.
			loot.add(new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(special.id))));
		}
		int count = 2 + random.method_43048(3);
		for (int i = 0; i < count; i++) {
			loot.add(point.randomItem(random));
		}
		for (class_1799 stack : loot) {
			// Null or empty stacks from the rolls are dropped.
			if (stack == null || stack.method_7960()) continue;
			// Tries as many random slots as the container has and takes the first empty one; if
			// every try lands on a filled slot the stack is lost, so nearly full containers
			// receive fewer items.
			for (int tries = 0; tries < inventory.method_5439(); tries++) {
				int slot = random.method_43048(inventory.method_5439());
				if (inventory.method_5438(slot).method_7960()) {
					inventory.method_5447(slot, stack);
					break;
				}
			}
		}
	}

	public static void placeStructure(class_3218 world, class_2338 pos, class_2960 id) {
		StructureCache.CachedStructure structure = StructureCache.getStructure(id);
		class_2338.class_2339 target = new class_2338.class_2339();
		for (StructureCache.CompactBlockInfo info : structure.blocks) {
			// Each cached block offset is added to pos; the state is set with flag 2, and stored
			// nbt is loaded into whatever block entity exists there after placement.
			target.method_10103(pos.method_10263() + info.pos()[0], pos.method_10264() + info.pos()[1], pos.method_10260() + info.pos()[2]);
			world.method_8652(target, info.getBlockState(structure), 2);
			if (info.nbt() != null) {
				class_2586 blockEntity = world.method_8321(target);
				if (blockEntity != null) {
					blockEntity.method_11014(info.nbt());
				}
			}
		}
	}

	// generators

	public static void rebuildGeneratorChunkMap(class_3218 world) {
		// Rebuilt from scratch, grouping each packed position by the chunk it actually lies in
		// rather than by the saved map's keys.
		generatorsByChunk.clear();
		for (Set<Long> generators : AvisChunkDataSaver.get(world).generatorChunkMap.values()) {
			for (long packed : generators) {
				generatorsByChunk.computeIfAbsent(new class_1923(class_2338.method_10092(packed)), key -> new ArrayList<>()).add(packed);
			}
		}
		// When enabled, a pass over every player in the world follows the rebuild.
		if (autoFixGenerators) {
			fixGenerators(world, null, false);
		}
	}

	public static boolean generatorRadiusCheck(class_3218 world, class_2338 pos) {
		int chunkX = pos.method_10263() >> 4;
		int chunkZ = pos.method_10260() >> 4;
		// Scans the chunks around pos out to the radius getRadius(2) returns, plus one chunk of
		// slack; a radius of 40 would give 40 >> 4 = 2, plus 1 = 3, so a 7x7 chunk square.
		int chunkRadius = (AvisGenerator.getRadius(2) >> 4) + 1;
		for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
			for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
				List<Long> generators = generatorsByChunk.get(new class_1923(chunkX + dx, chunkZ + dz));
				if (generators == null) continue;
				for (long packed : generators) {
					class_2338 generatorPos = class_2338.method_10092(packed);
					class_2680 state = world.method_8320(generatorPos);
					// Only positions that still hold a generator block with power count, so stale
					// saved entries are ignored.
					if (state.method_26204() instanceof AvisGenerator generator && generator.hasPower(state)) {
						int radius = generator.getRadius();
						// Squared distance is compared with radius squared, inclusive at exactly
						// the radius.
						if (generatorPos.method_10262(pos) <= radius * radius) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	// drops saved generators whose block is gone and saves generator blocks near the player (or every player) that were never saved
	public static void fixGenerators(class_3218 world, class_3222 player, boolean nearPlayerOnly) {
		// generatorsFixed reports only this call's changes, so it starts at zero each time.
		generatorsFixed = 0;
		for (class_2338 pos : AvisChunkDataSaver.getGeneratorsBlockPos(world)) {
			// Only positions in loaded chunks are checked; saved generators in unloaded chunks are
			// kept.
			if (world.method_22340(pos) && !(world.method_8320(pos).method_26204() instanceof AvisGenerator)) {
				AvisChunkDataSaver.removeGenerator(world, pos);
				generatorsFixed++;
			}
		}

		// nearPlayerOnly with a null player scans nobody, so only the first pass runs.
		List<class_3222> players = nearPlayerOnly ? (player == null ? List.of() : List.of(player)) : world.method_18456();
		class_2338.class_2339 mutable = new class_2338.class_2339();
		for (class_3222 nearbyPlayer : players) {
			int chunkX = nearbyPlayer.method_24515().method_10263() >> 4;
			int chunkZ = nearbyPlayer.method_24515().method_10260() >> 4;
			for (int cx = chunkX - 1; cx <= chunkX + 1; cx++) {
				for (int cz = chunkZ - 1; cz <= chunkZ + 1; cz++) {
					// A chunk whose corner position is not loaded is skipped.
					if (!world.method_22340(new class_2338(cx << 4, 0, cz << 4))) continue;
					for (int x = cx << 4; x < (cx << 4) + 16; x++) {
						for (int z = cz << 4; z < (cz << 4) + 16; z++) {
							// Visits every block of the 3x3 chunk square around each player over
							// the full world height; only an addGenerator call returning true adds
							// to the count, so generators already saved add nothing.
							for (int y = world.method_31607(); y < world.method_31600(); y++) {
								mutable.method_10103(x, y, z);
								if (world.method_8320(mutable).method_26204() instanceof AvisGenerator
										&& AvisChunkDataSaver.addGenerator(world, mutable.method_10062())) {
									generatorsFixed++;
								}
							}
						}
					}
				}
			}
		}
	}
}
