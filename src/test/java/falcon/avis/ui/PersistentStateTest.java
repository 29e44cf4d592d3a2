/*
 * Checks that the mod's saved world data survives a restart. Each round-trip test builds a server
 * on the test's temporary world folder, fills a saver's state, calls save(), then builds a second
 * server on the same folder and reads the values back. The friend-list test skips the servers and
 * builds the NBT by hand, then decodes it with createFromNbt. The generator test removes its
 * entries at the end, because the per-chunk index is shared.
 */
package falcon.avis.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisChunkDataSaver;
import falcon.avis.AvisPlayerData;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.modes.ItemListPresets.ItemWithRarity;
import falcon.avis.modes.SpawnPoint;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// avis_data, avis_players and avis_chunk_data: what a server saves to its world is what the next server on that world reads
class PersistentStateTest {
	@TempDir
	File world;

	private MinecraftServer server() {
		// Every call uses the same world folder, which is what lets a second server see the first
		// one's files.
		return new MinecraftServer("world", null, world, 0L, true, text -> {});
	}

	private void save(MinecraftServer server) {
		// Writes the state to the world folder, the step that produces the data/avis_data.dat
		// checked below.
		server.method_30002().method_17983().method_17916();
	}

	@Test
	void serverDataComesBackAfterARestart() {
		MinecraftServer first = server();
		AvisServerSaver state = AvisServerSaver.getServerState(first);
		state.server.spawnPoints.add(new SpawnPoint(1, 64, -3, SpawnPoint.SpawnType.PLAYER));
		// The second point uses the longer constructor, with an item list and refill set to true,
		// so the load must restore both the list and the flag.
		state.server.spawnPoints.add(new SpawnPoint(10, 70, 20, SpawnPoint.SpawnType.LOOT,
				List.of(new ItemWithRarity("minecraft:stick", 0.5f, 2, 6)), true));
		state.server.mode = "gungame";
		state.server.maxRoundTime = 6000;
		state.server.freezeTime = 40;
		state.server.refillTime = 2400;
		save(first);
		assertTrue(new File(world, "data/avis_data.dat").exists());

		// Read through a second server on the same folder, as after a restart.
		AvisServerSaver loaded = AvisServerSaver.getServerState(server());
		assertEquals("gungame", loaded.server.mode);
		assertEquals(6000, loaded.server.maxRoundTime);
		assertEquals(40, loaded.server.freezeTime);
		assertEquals(2400, loaded.server.refillTime);
		assertEquals(2, loaded.server.spawnPoints.size());
		// Index 1 also checks that the list order is kept, since the loot point was added second.
		SpawnPoint loot = loaded.server.spawnPoints.get(1);
		assertEquals(List.of(10, 70, 20), List.of(loot.x, loot.y, loot.z));
		assertEquals(SpawnPoint.SpawnType.LOOT, loot.type);
		assertTrue(loot.refill);
		// The toString form shows all three item values: rarity 0.5, min 2 and max 6.
		assertEquals("[minecraft:stick] rarity: 0.5 min: 2 max: 6", loot.itemList.get(0).toString());
	}

	@Test
	void playerDataComesBackAfterARestart() {
		UUID id = UUID.randomUUID(), friend = UUID.randomUUID();
		MinecraftServer first = server();
		AvisPlayerData data = new AvisPlayerData();
		data.faceColor = 42;
		// Seven mixed flags, so that assertArrayEquals checks both the length and the position of
		// each value.
		data.progressFlags = new int[]{1, 0, 1, 0, 0, 0, 1};
		// A single true cell in the 2D drawing; deepEquals compares the nested rows element by
		// element.
		data.faceDrawing[3][2] = true;
		data.customFace = true;
		data.hgWins = 5;
		data.friends.add(friend);
		AvisPlayerSaver.getServerState(first).players.put(id, data);
		save(first);

		AvisPlayerData loaded = AvisPlayerSaver.getServerState(server()).players.get(id);
		assertEquals(42, loaded.faceColor);
		assertArrayEquals(data.progressFlags, loaded.progressFlags);
		assertTrue(Arrays.deepEquals(data.faceDrawing, loaded.faceDrawing));
		assertTrue(loaded.customFace);
		assertEquals(5, loaded.hgWins);
		// Comparing against a List checks both the friend's UUID and that there is exactly one
		// entry.
		assertEquals(List.of(friend), loaded.friends);
	}

	@Test
	void aFriendEntryThatIsNoUuidIsSkipped() {
		// Builds the layout the loader reads: a root "players" compound, keyed by UUID string,
		// where each player has a "friends" list of strings.
		class_2487 player = new class_2487();
		class_2499 friends = new class_2499();
		// The first entry cannot be parsed as a UUID.
		friends.add(class_2519.method_23256("not-a-uuid"));
		UUID friend = UUID.randomUUID();
		friends.add(class_2519.method_23256(friend.toString()));
		player.method_10566("friends", friends);
		class_2487 players = new class_2487();
		UUID id = UUID.randomUUID();
		players.method_10566(id.toString(), player);
		class_2487 nbt = new class_2487();
		nbt.method_10566("players", players);

		// The bad entry is dropped and the valid one kept, and decoding throws nothing.
		assertEquals(List.of(friend), AvisPlayerSaver.createFromNbt(nbt).players.get(id).friends);
	}

	@Test
	void generatorsComeBackAfterARestart() {
		MinecraftServer first = server();
		class_2338 a = new class_2338(5, 60, 5), b = new class_2338(-40, 70, 100);
		// addGenerator returns true for a position it did not hold before.
		assertTrue(AvisChunkDataSaver.addGenerator(first.method_30002(), a));
		assertTrue(AvisChunkDataSaver.addGenerator(first.method_30002(), b));
		save(first);

		MinecraftServer second = server();
		// Both positions come back, even though they lie far apart in different chunks.
		assertEquals(Set.of(a, b), AvisChunkDataSaver.getGeneratorsBlockPos(second.method_30002()));
		assertTrue(AvisChunkDataSaver.containsGenerator(second.method_30002(), b));
		// leave the shared per-chunk index as it was
		AvisChunkDataSaver.removeGenerator(second.method_30002(), a);
		AvisChunkDataSaver.removeGenerator(second.method_30002(), b);
	}
}
