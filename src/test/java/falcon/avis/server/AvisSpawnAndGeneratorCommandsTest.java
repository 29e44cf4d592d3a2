/*
 * Tests the /avis spawn and generator commands and the item spawn cycle. State is set up through
 * SpawnPoint and AvisChunkDataSaver directly. The checks then read the static
 * SpawnPoint.spawnPoints, the saved server data, and the blocks and item entities in the world
 * from launcher.server.method_30002().
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisChunkDataSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.modes.SpawnPoint;

import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class AvisSpawnAndGeneratorCommandsTest {
	@Test
	void resetCommandsDropTheirSpawnTypeAndSaveTheRest() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// One point of each type at separate positions, so the effect of each reset command shows
		// on its own.
		SpawnPoint.addSpawn(1, 64, 1, SpawnPoint.SpawnType.PLAYER, launcher.server);
		SpawnPoint.addSpawn(2, 64, 2, SpawnPoint.SpawnType.ITEM, launcher.server);
		SpawnPoint.addSpawn(3, 64, 3, SpawnPoint.SpawnType.LOOT, launcher.server);

		assertEquals("player spawns reset", launcher.execute("/avis resetPlayerSpawns").get(0));
		assertFalse(SpawnPoint.isPresent(1, 64, 1));
		assertTrue(SpawnPoint.isPresent(2, 64, 2));
		// A reset also updates the saved list in AvisServerSaver, which then has the same size as
		// the live list.
		assertEquals(SpawnPoint.spawnPoints.size(), AvisServerSaver.peekServerState(launcher.server).server.spawnPoints.size());

		assertEquals("item spawns reset", launcher.execute("/avis resetItemSpawns").get(0));
		assertFalse(SpawnPoint.isPresent(2, 64, 2));
		assertEquals("all spawns reset", launcher.execute("/avis resetAllSpawns").get(0));
		assertTrue(SpawnPoint.spawnPoints.isEmpty());
	}

	@Test
	void anItemSpawnPointRefillsItsItemAfterTheCooldown() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3218 world = launcher.server.method_30002();
		// A block goes at y 64, directly under the item spawn at y 65.
		world.method_8652(new class_2338(20, 64, 20), class_2246.field_10340.method_9564(), 3);
		// An interval of 1 second becomes a 20-tick cooldown, as checked below.
		launcher.execute("/avis itemSpawnInterval 1");
		SpawnPoint.addSpawn(20, 65, 20, SpawnPoint.SpawnType.ITEM, launcher.server);
		try {
			SpawnPoint point = SpawnPoint.getPointAtPos(new class_2338(20, 65, 20));
			ServerHarness.tick(1);
			// After one tick, exactly one item entity lies in the point's box and the cooldown has
			// been set to 20.
			List<class_1542> items = world.method_8390(class_1542.class, point.getBox(), item -> true);
			assertEquals(1, items.size());
			assertEquals(20, point.cooldown);

			// Once the item is removed the cooldown runs. After 20 more ticks the box is still
			// empty, and the 21st tick spawns a new item.
			items.get(0).method_31472();
			ServerHarness.tick(20);
			assertTrue(world.method_8390(class_1542.class, point.getBox(), item -> true).isEmpty());
			ServerHarness.tick(1);
			assertEquals(1, world.method_8390(class_1542.class, point.getBox(), item -> true).size());
		} finally {
			SpawnPoint.resetAllSpawns(launcher.server);
			// Cleanup clears every spawn and removes any item entities in a box around the point.
			world.method_8390(class_1542.class, new class_238(19, 64, 19, 22, 67, 22), item -> true).forEach(class_1542::method_31472);
		}
	}

	@Test
	void fixgeneratorsDropsSavedGeneratorsWhoseBlockIsGone() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3218 world = launcher.server.method_30002();
		class_2338 pos = new class_2338(5, 70, 5);
		// A generator is recorded at a position where no generator block was ever placed.
		AvisChunkDataSaver.addGenerator(world, pos);

		var output = launcher.execute("/avis fixgenerators");
		assertEquals("generator auto fix started, this may take a while", output.get(0));
		// The second output line ends with the elapsed milliseconds and the number of entries
		// removed, 1 here.
		assertTrue(output.get(1).endsWith("ms, 1 broken generators fixed"));
		assertFalse(AvisChunkDataSaver.containsGenerator(world, pos));
	}

	@Test
	void sleeptestPutsTheOperatorToSleep() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Sleeper");
		launcher.server.method_3760().addOperator(player.method_7334());
		try {
			// Run by an operator, the command returns nothing, and the player's method_6113 check
			// then holds.
			assertTrue(launcher.execute("/avis sleeptest", player).isEmpty());
			assertTrue(player.method_6113());
		} finally {
			launcher.leave(player);
		}
	}
}
