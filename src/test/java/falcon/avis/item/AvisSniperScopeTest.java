/*
 * Tests the sniper scope, which lives in the static fields AvisUtil.scoped and
 * AvisUtil.scopeTimer. Using the rifle toggles the scope only when the timer allows it, and using
 * it again once a reload has begun turns the scope off. Both static fields are reset after each
 * test.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AvisSniperScopeTest {
	/**
	 * Resets the shared static scope state so that it cannot carry into other tests.
	 */
	@AfterEach
	void unscope() {
		AvisUtil.scoped = false;
		AvisUtil.scopeTimer = 0;
	}

	@Test
	void usingTheSniperTogglesTheScopeAndReloadingDropsIt() {
		class_638 world = new class_638();
		class_746 player = new class_746(world);
		class_1799 sniper = new class_1799(AvisGunItem.SNIPER_RIFLE);
		player.method_6122(class_1268.field_5808, sniper);

		// A timer one minute in the future blocks the toggle, so using the rifle leaves the scope
		// off.
		AvisUtil.scopeTimer = System.currentTimeMillis() + 60_000;
		sniper.method_7909().method_7836(world, player, class_1268.field_5808);
		assertFalse(AvisUtil.scoped);

		AvisUtil.scopeTimer = 0;
		// With the timer at 0, using the rifle turns the scope on.
		sniper.method_7909().method_7836(world, player, class_1268.field_5808);
		assertTrue(AvisUtil.scoped);

		((AvisGunItem) AvisGunItem.SNIPER_RIFLE).setCurrentMag(sniper, 0);
		((AvisGunItem) AvisGunItem.SNIPER_RIFLE).reload(sniper);
		// With the magazine emptied and a reload started, using the rifle turns the scope off.
		sniper.method_7909().method_7836(world, player, class_1268.field_5808);
		assertFalse(AvisUtil.scoped);
	}
}
