package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisChunkDataSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.modes.SpawnPoint;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class AvisSpawnAndGeneratorCommandsTest {
	@Test
	void resetCommandsDropTheirSpawnTypeAndSaveTheRest() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		SpawnPoint.addSpawn(1, 64, 1, SpawnPoint.SpawnType.PLAYER, launcher.server);
		SpawnPoint.addSpawn(2, 64, 2, SpawnPoint.SpawnType.ITEM, launcher.server);
		SpawnPoint.addSpawn(3, 64, 3, SpawnPoint.SpawnType.LOOT, launcher.server);

		assertEquals("player spawns reset", launcher.execute("/avis resetPlayerSpawns").get(0));
		assertFalse(SpawnPoint.isPresent(1, 64, 1));
		assertTrue(SpawnPoint.isPresent(2, 64, 2));
		assertEquals(SpawnPoint.spawnPoints.size(), AvisServerSaver.peekServerState(launcher.server).server.spawnPoints.size());

		assertEquals("item spawns reset", launcher.execute("/avis resetItemSpawns").get(0));
		assertFalse(SpawnPoint.isPresent(2, 64, 2));
		assertEquals("all spawns reset", launcher.execute("/avis resetAllSpawns").get(0));
		assertTrue(SpawnPoint.spawnPoints.isEmpty());
	}

	@Test
	void fixgeneratorsDropsSavedGeneratorsWhoseBlockIsGone() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3218 world = launcher.server.method_30002();
		class_2338 pos = new class_2338(5, 70, 5);
		AvisChunkDataSaver.addGenerator(world, pos);

		var output = launcher.execute("/avis fixgenerators");
		assertEquals("generator auto fix started, this may take a while", output.get(0));
		assertTrue(output.get(1).endsWith("ms, 1 broken generators fixed"));
		assertFalse(AvisChunkDataSaver.containsGenerator(world, pos));
	}
}
