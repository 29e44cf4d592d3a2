/*
 * Tests the per-tick round logic in AvisServerUtil under different modes, advancing the server
 * with ServerHarness.tick and checking timers, the intermission flag and the packets each player
 * receives. Most tests switch mode, set freezeTime 0 and restart the round, so ticking starts from
 * a full timer. Finally blocks return the mode to normal and remove players, because the mode,
 * timers and spawn points are shared by every test on the one server.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.Avis;
import falcon.avis.AvisPackets;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.block.AvisGenericContainer;
import falcon.avis.block.entity.containers.GenericContainerEntity;
import falcon.avis.entity.AvisEntities;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.ui.FuelSlotHolder;

import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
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
			// With freezeTime 0, the round timer counts down from the very next tick.
			launcher.execute("/avis restartRound");
			ServerHarness.packets.clear();
			int roundTimer = AvisServerUtil.roundTimer;
			ServerHarness.tick(1);
			assertEquals(roundTimer - 1, AvisServerUtil.roundTimer);
			// One tick lowers the timer by exactly one and sends exactly one TIME_OVERLAY to the
			// player.
			assertEquals(1, ServerHarness.sent(player, AvisPackets.TIME_OVERLAY).size());

			launcher.execute("/avis endRound");
			// Two ticks after endRound, intermission is on and INTERMISSION_START has been sent
			// exactly once.
			ServerHarness.tick(2);
			assertTrue(AvisServerUtil.inIntermission);
			assertEquals(1, ServerHarness.sent(player, AvisPackets.INTERMISSION_START).size());

			int intermission = AvisServerSaver.peekServerState(launcher.server).server.intermissionTime;
			// Intermission lasts intermissionTime ticks. One tick short of that it is still
			// running, and the next tick ends it and refills the round timer from maxRoundTime.
			ServerHarness.tick(intermission - 1);
			assertTrue(AvisServerUtil.inIntermission);
			ServerHarness.tick(1);
			assertFalse(AvisServerUtil.inIntermission);
			assertEquals(AvisServerSaver.peekServerState(launcher.server).server.maxRoundTime, AvisServerUtil.roundTimer);
			ServerHarness.packets.clear();
			// INTERMISSION_END arrives on the tick after the intermission flag has cleared.
			ServerHarness.tick(1);
			assertEquals(1, ServerHarness.sent(player, AvisPackets.INTERMISSION_END).size());
		} finally {
			launcher.execute("/avis mode normal");
			launcher.leave(player);
		}
	}

	/**
	 * With only one player in hungergames, the first tick ends the round. That player gains one
	 * hgWins and gets a WINNER packet holding its name, true and 0.
	 */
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

	@Test
	void aPlayerJoiningARunningHungerGamesRoundSpectatesWithItsFuelSlotCleared() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 tribute = launcher.join("Contender");
		// latecomer starts as null, so the finally block leaves it only if the join succeeded.
		class_3222 latecomer = null;
		try {
			launcher.execute("/avis mode hungergames");
			launcher.execute("/avis freezeTime 0");
			launcher.execute("/avis restartRound");
			latecomer = launcher.join("Latecomer");
			// The player joining after the round has started must pass two checks: method_7325 is
			// true, and its FuelSlotHolder fuel inventory is empty.
			assertTrue(latecomer.method_7325());
			assertTrue(((FuelSlotHolder) latecomer).getFuelInventory().method_5442());
		} finally {
			launcher.execute("/avis mode normal");
			launcher.leave(tribute);
			if (latecomer != null) launcher.leave(latecomer);
		}
	}

	@Test
	void hungerGamesRefillsAtHalfTimeAndSuddenDeathDropsTheFruitThirtySecondsBeforeTheEnd() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3218 world = launcher.server.method_30002();
		class_3222 first = launcher.join("Tribute");
		class_3222 second = launcher.join("Career");
		class_2338 refilled = new class_2338(30, 64, 30);
		class_2338 kept = new class_2338(32, 64, 30);
		try {
			launcher.execute("/avis mode hungergames");
			launcher.execute("/avis freezeTime 0");
			launcher.execute("/avis restartRound");
			// Both positions get a wooden crate and a LOOT spawn point, and only (30, 64, 30) is
			// then marked refillable.
			for (class_2338 pos : new class_2338[] {refilled, kept}) {
				world.method_8652(pos, AvisGenericContainer.WOODEN_CRATE.method_9564(), 3);
				SpawnPoint.addSpawn(pos, SpawnPoint.SpawnType.LOOT, launcher.server);
			}
			SpawnPoint.setRefillable(30, 64, 30, true, launcher.server);
			ServerHarness.packets.clear();
			// Half of maxRoundTime plus one puts the half-way mark on the next tick. For example,
			// 3600 gives a timer of 1801, and one tick brings it to 1800. Only the refillable
			// crate gets contents, and SHOW_REFILLS starts with a count of 1 and then the x
			// coordinate 30.
			AvisServerUtil.roundTimer = AvisServerSaver.peekServerState(launcher.server).server.maxRoundTime / 2 + 1;
			ServerHarness.tick(1);
			assertFalse(((GenericContainerEntity) world.method_8321(refilled)).method_5442());
			assertTrue(((GenericContainerEntity) world.method_8321(kept)).method_5442());
			class_2540 refills = ServerHarness.sent(first, AvisPackets.SHOW_REFILLS).get(0);
			assertEquals(1, refills.readInt());
			assertEquals(30, refills.readInt());

			// Starting at 20 * 30 + 3 = 603 ticks, eating is still allowed after the first tick.
			// The second tick disables eating and spawns exactly one glowing green fruit, whose
			// objective id equals AvisServerUtil.nextID.
			AvisServerUtil.roundTimer = 20 * 30 + 3;
			ServerHarness.tick(1);
			assertFalse(Avis.eatingDisabled);
			ServerHarness.tick(1);
			assertTrue(Avis.eatingDisabled);
			assertEquals(1, world.method_18198(AvisEntities.GLOWING_GREEN_FRUIT, fruit -> true).size());
			assertEquals(AvisServerUtil.nextID, AvisServerUtil.greenFruitObjectiveID);
		} finally {
			// Cleanup removes the fruit, resets greenFruitObjectiveID to -1, removes both spawn
			// points, puts back the blocks, and ticks once after the players leave.
			world.method_18198(AvisEntities.GLOWING_GREEN_FRUIT, fruit -> true).forEach(class_1297::method_31472);
			AvisServerUtil.greenFruitObjectiveID = -1;
			for (class_2338 pos : new class_2338[] {refilled, kept}) {
				SpawnPoint.removeSpawn(pos, launcher.server);
				world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
			}
			launcher.execute("/avis mode normal");
			launcher.leave(first);
			launcher.leave(second);
			ServerHarness.tick(1);
		}
	}

	@Test
	void hungerGamesWarnsOfTheRefillAtAQuarterOfTheRoundWithTheTimeLeftUntilIt() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 first = launcher.join("Scout");
		class_3222 second = launcher.join("Ranger");
		int maxRoundTime = AvisServerSaver.peekServerState(launcher.server).server.maxRoundTime;
		try {
			launcher.execute("/avis mode hungergames");
			// A 4-minute round is 4800 ticks, so a quarter has passed after 1200 = 20 * 60 ticks.
			// The warning must appear on exactly that tick, not the one before. Half-way is at
			// 2400 ticks, 1200 ticks or one minute later, which is the time the message names.
			launcher.execute("/avis maxRoundTime 4");
			launcher.execute("/avis freezeTime 0");
			launcher.execute("/avis restartRound");
			ServerHarness.packets.clear();
			ServerHarness.tick(20 * 60 - 1);
			assertTrue(refillWarnings(first).isEmpty());
			ServerHarness.tick(1);
			assertEquals(List.of("refillable chests will refill in 1 minute"), refillWarnings(first));
		} finally {
			// maxRoundTime is written back directly, since the command above changed the shared
			// saved value.
			AvisServerSaver.peekServerState(launcher.server).server.maxRoundTime = maxRoundTime;
			launcher.execute("/avis mode normal");
			launcher.leave(first);
			launcher.leave(second);
		}
	}

	/**
	 * Collects the text of every SEND_STATUS packet sent to the player, keeping only messages that
	 * start with "refillable".
	 */
	private static List<String> refillWarnings(class_3222 player) {
		return ServerHarness.sent(player, AvisPackets.SEND_STATUS).stream().map(buf -> buf.method_10808().getString()).filter(text -> text.startsWith("refillable")).toList();
	}

	@Test
	void restartRoundInNormalModeSendsNoFreezeCountdown() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Walker");
		try {
			launcher.execute("/avis mode normal");
			launcher.execute("/avis freezeTime 3");
			launcher.execute("/avis restartRound");
			ServerHarness.packets.clear();
			// In normal mode, a full second of ticks after restartRound with freezeTime 3 sends no
			// COUNTDOWN.
			ServerHarness.tick(20);
			assertTrue(ServerHarness.sent(player, AvisPackets.COUNTDOWN).isEmpty());
		} finally {
			launcher.leave(player);
		}
	}

	@Test
	void switchingToNormalModeEndsTheIntermission() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Idler");
		try {
			launcher.execute("/avis mode deathmatch");
			// After one tick in deathmatch, the switch to normal mode means the next tick must
			// clear inIntermission and send INTERMISSION_END once.
			ServerHarness.tick(1);
			launcher.execute("/avis mode normal");
			ServerHarness.packets.clear();
			ServerHarness.tick(1);
			assertFalse(AvisServerUtil.inIntermission);
			assertEquals(1, ServerHarness.sent(player, AvisPackets.INTERMISSION_END).size());
		} finally {
			launcher.execute("/avis mode normal");
			launcher.leave(player);
		}
	}
}
