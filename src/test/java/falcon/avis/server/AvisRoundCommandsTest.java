/*
 * Tests the round-control /avis commands, run from the launcher's own source, by reading the saved
 * AvisServerData and the static round state in AvisServerUtil afterward. Settings given in minutes
 * or seconds are stored as ticks at 20 per second, and refused input leaves the stored value
 * unchanged.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import falcon.avis.AvisServerData;
import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2168;
import org.junit.jupiter.api.Test;

class AvisRoundCommandsTest {
	@Test
	void roundSettingsAreStoredInTicksAndNonPositiveTimesRefused() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		AvisServerData data = AvisServerSaver.peekServerState(launcher.server).server;
		launcher.execute("/avis maxRoundTime 3");
		launcher.execute("/avis maxRoundTime 0");
		// The 0 is refused, so the earlier 3 minutes remains: 3 * 60 * 20 = 3600 ticks.
		assertEquals(3 * 60 * 20, data.maxRoundTime);
		launcher.execute("/avis gracePeriod 7");
		launcher.execute("/avis freezeTime 2");
		launcher.execute("/avis itemSpawnInterval 5");
		launcher.execute("/avis itemSpawnInterval -1");
		// Seconds become ticks: 7 gives 140, 2 gives 40 and 5 gives 100. The -1 interval is
		// refused and leaves 100 in place.
		assertEquals(140, data.gracePeriod);
		assertEquals(40, data.freezeTime);
		assertEquals(100, data.itemCooldown);
	}

	@Test
	void pauseResumeRestartAndEndDriveTheRoundState() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		AvisServerData data = AvisServerSaver.peekServerState(launcher.server).server;
		launcher.execute("/avis pauseRound");
		assertTrue(AvisServerUtil.roundPaused);
		launcher.execute("/avis resumeRound");
		assertFalse(AvisServerUtil.roundPaused);
		launcher.execute("/avis restartRound");
		assertFalse(AvisServerUtil.inIntermission);
		// restartRound loads both timers from the saved settings, and endRound sets the round
		// timer to 0 at once, without any ticks.
		assertEquals(data.maxRoundTime, AvisServerUtil.roundTimer);
		assertEquals(data.gracePeriod, AvisServerUtil.graceTimer);
		launcher.execute("/avis endRound");
		assertEquals(0, AvisServerUtil.roundTimer);
	}

	@Test
	void badUnknownIncompleteAndUnpermittedCommandsFail() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// Parse errors come back as the first output line: a non-number, trailing characters, an
		// unknown subcommand and a missing argument each fail this way.
		assertTrue(launcher.execute("/avis maxRoundTime ten").get(0).startsWith("Expected integer"));
		assertTrue(launcher.execute("/avis maxRoundTime 5x").get(0).startsWith("Expected whitespace to end one argument"));
		assertTrue(launcher.execute("/avis teleport").get(0).startsWith("Unknown or incomplete command"));
		assertTrue(launcher.execute("/avis maxRoundTime").get(0).startsWith("Unknown or incomplete command"));
		// Run straight through the dispatcher with this source, the mode subcommand throws
		// CommandSyntaxException instead of returning output.
		class_2168 unpermitted = new class_2168(launcher.server, launcher.server.method_30002(), null, 1, message -> {});
		assertThrows(CommandSyntaxException.class, () -> launcher.dispatcher.execute("avis mode", unpermitted));
	}
}
