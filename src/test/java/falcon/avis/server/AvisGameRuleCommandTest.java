/*
 * Starts the server harness and joins one player. It then runs a gamerule command and checks both
 * the server-side rule and the last CLIENT_GAMERULE_CHANGED packet recorded for that player.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisGameRules;
import falcon.avis.AvisPackets;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisGameRuleCommandTest {
	@Test
	void aRuleSetFromTheConsoleIsSentToThePlayers() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Ruled");
		try {
			launcher.execute("/gamerule vanillaMechanics true");
			assertTrue(launcher.server.method_30002().method_8450().method_8355(AvisGameRules.VANILLA_MECHANICS));
			var sent = ServerHarness.sent(player, AvisPackets.CLIENT_GAMERULE_CHANGED);
			// Only the last recorded packet is read; it holds the rule name as a string of at most
			// 32767 characters, followed by the boolean value.
			class_2540 last = sent.get(sent.size() - 1);
			assertEquals("vanillaMechanics", last.method_10800(32767));
			assertTrue(last.readBoolean());
		} finally {
			// Turned off again in finally so that later tests start with the rule off.
			launcher.execute("/gamerule vanillaMechanics false");
			launcher.leave(player);
		}
	}
}
