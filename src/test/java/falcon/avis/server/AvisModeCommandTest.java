/*
 * Runs /avis mode commands on the harness server. It checks the returned text lines, the static
 * AvisServerUtil mode, timer and intermission flags, and the mode stored by AvisServerSaver.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.Avis;
import falcon.avis.AvisServerSaver;
import falcon.avis.AvisServerUtil;

import net.fabricmc.loader.launch.Launcher;
import org.junit.jupiter.api.Test;

class AvisModeCommandTest {
	@Test
	void modeIsShownSwitchedSavedAndTheCurrentOrAnUnknownModeRefused() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// Setting normal first, with the output ignored, makes the switch below a real change
		// whatever mode earlier tests left.
		launcher.execute("/avis mode normal");

		assertTrue(launcher.execute("/avis mode deathmatch").contains("mode changed to deathmatch"));
		assertEquals(Avis.Mode.DEATHMATCH, AvisServerUtil.cachedMode);
		assertTrue(AvisServerUtil.hasTimer);
		assertTrue(AvisServerUtil.inIntermission);
		assertEquals("deathmatch", AvisServerSaver.peekServerState(launcher.server).server.mode);

		assertEquals("mode is currently set to deathmatch", launcher.execute("/avis mode").get(0));
		// "DEATHMATCH" is matched to the current mode and refused, so mode names are compared
		// without regard to case.
		assertEquals("mode is already DEATHMATCH", launcher.execute("/avis mode DEATHMATCH").get(0));
		assertEquals("valid modes are normal, deathmatch, gungame, hungergames", launcher.execute("/avis mode chess").get(0));
		assertEquals(Avis.Mode.DEATHMATCH, AvisServerUtil.cachedMode);

		// Switching back to normal clears hasTimer and leaves the server in normal mode for other
		// tests.
		assertTrue(launcher.execute("/avis mode normal").contains("mode changed to normal"));
		assertFalse(AvisServerUtil.hasTimer);
	}
}
