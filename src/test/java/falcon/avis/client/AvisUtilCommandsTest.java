/*
 * Runs /avisutil client commands as typed text through ClientHarness.run and compares the feedback
 * lines it returns and the static fields the commands change.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import falcon.avis.AvisUtil;
import falcon.avis.ui.FloatingText;
import falcon.avis.ui.StatusBar;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The /avisutil debug commands. */
class AvisUtilCommandsTest {
	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@Test
	void offsetsAreSetPrintedAndReset() {
		// The property name matches regardless of case (ROTY sets roty) and the value is echoed as
		// a float.
		assertEquals(List.of("set roty to 45.0"), ClientHarness.run("avisutil ROTY 45"));
		ClientHarness.run("avisutil scalex 2");
		assertEquals(List.of("x:0.0 y:0.0 z:0.0", "rotx:0.0 roty:45.0 rotz:0.0", "scalex:2.0 scaley:1.0 scalez:1.0"),
				ClientHarness.run("avisutil printOffsets"));

		// resetOffsets puts rotations back to 0 and scales back to 1, the values printOffsets
		// showed for the untouched ones.
		assertEquals(List.of("offsets reset"), ClientHarness.run("avisutil resetOffsets"));
		assertEquals(0f, AvisUtil.commandRotY);
		assertEquals(1f, AvisUtil.commandScaleX);
	}

	@Test
	void anUnknownPropertyIsRefused() {
		// An unknown name is answered with one line naming it.
		assertEquals(List.of("unknown property: w"), ClientHarness.run("avisutil w 3"));
	}

	@Test
	void statusAndFloatingTestsQueueTheirText() {
		StatusBar.currentStatusList.clear();
		// The quoted text is taken as one argument, adding one status.
		ClientHarness.run("avisutil statusTest \"hello there\"");
		assertEquals(1, StatusBar.currentStatusList.size());

		// Compared with the count before, since earlier tests may have left floating texts in the
		// list.
		int before = FloatingText.floatingTextList.size();
		ClientHarness.run("avisutil floatingTest hi");
		assertEquals(before + 1, FloatingText.floatingTextList.size());
	}
}
