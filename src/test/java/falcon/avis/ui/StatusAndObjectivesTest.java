/*
 * Tests the client-side status messages and objective markers. Both live in static lists, so
 * clear() empties all three after each test to keep one test's entries from reaching the next. The
 * first test shows the eight-message cap and the expiry through tick(). The second shows how an
 * icon path is turned into a texture and that markers with no age limit survive ticking.
 */
package falcon.avis.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.modes.ObjectiveMarker;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The status bar's messages and the objective markers the client keeps between packets
class StatusAndObjectivesTest {
	@AfterEach
	void clear() {
		StatusBar.currentStatusList.clear();
		ObjectiveMarker.objectiveList.clear();
		ObjectiveMarker.wallhackObjectiveList.clear();
	}

	@Test
	void atMostEightMessagesShowAndTheyExpire() {
		for (int i = 0; i < 9; i++) StatusBar.addStatus(class_2561.method_43470("message " + i), 2, 2, 2, false, false);
		// Nine added but eight kept: the list is capped.
		assertEquals(8, StatusBar.currentStatusList.size());

		// Eight ticks are more than the six the plain messages last.
		for (int i = 0; i < 8; i++) StatusBar.tick();
		// the plain messages (6 ticks in all) are gone
		assertTrue(StatusBar.currentStatusList.isEmpty());
	}

	@Test
	void anIconWithoutTextureGetsTheDefaultOne() {
		float[] green = {0, 1, 0.7f, 1};
		// "null" here is a literal string, not a null reference; like the empty path, it falls
		// back to the default icon.
		ObjectiveMarker.Objective none = ObjectiveMarker.Objective.createIcon(0, 64, 0, -1, "null", green, true, false, 1);
		ObjectiveMarker.Objective empty = ObjectiveMarker.Objective.createIcon(0, 64, 0, -1, "", green, false, false, 2);
		// A namespaced path is split at the colon into the "avis" namespace and the path.
		ObjectiveMarker.Objective own = ObjectiveMarker.Objective.createIcon(0, 64, 0, -1, "avis:textures/environment/flag.png", green, false, false, 3);

		assertEquals(new class_2960("avis", "textures/environment/default_objective_icon.png"), none.iconTexture);
		assertEquals(none.iconTexture, empty.iconTexture);
		assertEquals(new class_2960("avis", "textures/environment/flag.png"), own.iconTexture);
		// The icon created with the first flag set to true goes to the wallhack list, and the
		// other two to objectiveList, hence the count of 2.
		assertSame(none, ObjectiveMarker.wallhackObjectiveList.get(0));
		assertEquals(2, ObjectiveMarker.objectiveList.size());

		// markers without an age limit stay until deleted
		for (int i = 0; i < 40; i++) ObjectiveMarker.tick();
		assertEquals(2, ObjectiveMarker.objectiveList.size());
	}
}
