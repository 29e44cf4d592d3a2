/*
 * Tests the /avis flag commands run as a player. Each command returns a one-line confirmation and
 * changes that player's seven progress flags in AvisPlayerSaver, and a PROGRESS_FLAGS_UPDATE
 * packet carries the new array. Permission is granted by adding the player to the server's
 * operator list.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.AvisPlayerSaver;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisProgressFlagCommandsTest {
	@Test
	void anOperatorSetsResetsAndGrantsItsOwnFlags() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Flagger");
		launcher.server.method_3760().addOperator(player.method_7334());
		try {
			assertEquals("flag 5 has been set to 1", launcher.execute("/avis setFlag 5 1", player).get(0));
			assertEquals("all upgrades applied", launcher.execute("/avis giveAllUpgrades", player).get(0));
			// After setFlag 5 and giveAllUpgrades, flags 0 to 3 and flag 5 are 1, while flags 4
			// and 6 stay 0. So giveAllUpgrades sets only some indices.
			assertArrayEquals(new int[] {1, 1, 1, 1, 0, 1, 0}, AvisPlayerSaver.getPlayerState(player).progressFlags);
			assertEquals("flag 1 has been reset", launcher.execute("/avis resetFlag 1", player).get(0));
			assertArrayEquals(new int[] {1, 0, 1, 1, 0, 1, 0}, AvisPlayerSaver.getPlayerState(player).progressFlags);
			// The last update packet sent must match the saved array after the reset.
			var updates = ServerHarness.sent(player, AvisPackets.PROGRESS_FLAGS_UPDATE);
			assertArrayEquals(new int[] {1, 0, 1, 1, 0, 1, 0}, updates.get(updates.size() - 1).method_10787());
			assertEquals("flags have been reset", launcher.execute("/avis resetAllFlags", player).get(0));
			assertArrayEquals(new int[7], AvisPlayerSaver.getPlayerState(player).progressFlags);
		} finally {
			launcher.leave(player);
		}
	}

	@Test
	void flagCommandsNeedAPlayerWithPermission() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// Run without a player, the command produces no output at all. A player who is not an
		// operator gets the unknown-command message, and the flags stay zero.
		assertTrue(launcher.execute("/avis giveAllUpgrades").isEmpty());
		class_3222 player = launcher.join("Nobody");
		try {
			assertTrue(launcher.execute("/avis giveAllUpgrades", player).get(0).startsWith("Unknown or incomplete command"));
			assertArrayEquals(new int[7], AvisPlayerSaver.getPlayerState(player).progressFlags);
		} finally {
			launcher.leave(player);
		}
	}
}
