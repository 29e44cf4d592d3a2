package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisRoundTimerTest {
	@Test
	void theRoundTimerEndsARoundAndIntermissionStartsTheNext() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Racer");
		try {
			launcher.execute("/avis mode deathmatch");
			launcher.execute("/avis freezeTime 0");
			launcher.execute("/avis restartRound");
			ServerHarness.packets.clear();
			int roundTimer = AvisServerUtil.roundTimer;
			ServerHarness.tick(1);
			assertEquals(roundTimer - 1, AvisServerUtil.roundTimer);
			assertEquals(1, ServerHarness.sent(player, AvisPackets.TIME_OVERLAY).size());

			launcher.execute("/avis endRound");
			ServerHarness.tick(2);
			assertTrue(AvisServerUtil.inIntermission);
			assertEquals(1, ServerHarness.sent(player, AvisPackets.INTERMISSION_START).size());

			int intermission = AvisServerSaver.peekServerState(launcher.server).server.intermissionTime;
			ServerHarness.tick(intermission - 1);
			assertTrue(AvisServerUtil.inIntermission);
			ServerHarness.tick(1);
			assertFalse(AvisServerUtil.inIntermission);
			assertEquals(AvisServerSaver.peekServerState(launcher.server).server.maxRoundTime, AvisServerUtil.roundTimer);
			ServerHarness.packets.clear();
			ServerHarness.tick(1);
			assertEquals(1, ServerHarness.sent(player, AvisPackets.INTERMISSION_END).size());
		} finally {
			launcher.execute("/avis mode normal");
			launcher.leave(player);
		}
	}

	@Test
	void theLastHungerGamesPlayerStandingWins() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Survivor");
		try {
			launcher.execute("/avis mode hungergames");
			launcher.execute("/avis freezeTime 0");
			launcher.execute("/avis restartRound");
			ServerHarness.packets.clear();
			ServerHarness.tick(1);
			assertTrue(AvisServerUtil.inIntermission);
			assertEquals(1, AvisPlayerSaver.getPlayerState(player).hgWins);
			class_2540 winner = ServerHarness.sent(player, AvisPackets.WINNER).get(0);
			assertEquals("Survivor", winner.method_10800(32767));
			assertTrue(winner.readBoolean());
			assertEquals(0, winner.readInt());
		} finally {
			launcher.execute("/avis mode normal");
			launcher.leave(player);
		}
	}
}
