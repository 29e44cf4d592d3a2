/*
 * Tests bow drawing and shooting. It checks that releasing too early fires nothing, that a full
 * draw consumes exactly one arrow from the player's inventory, and that pull progress eases in and
 * is capped per bow. The shooting test goes through the item test world's use and release helpers,
 * while the pull tests call the static method_getPullProgress directly on stacks.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.class_1268;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisBowItemTest {
	@TempDir
	File dir;

	/**
	 * Counts arrow entities in a box large enough to hold any arrow fired in these tests.
	 */
	private static int arrowsInWorld(ItemTestWorld t) {
		return t.world.method_8390(class_1667.class, new class_238(-100, -100, -100, 100, 400, 100), e -> true).size();
	}

	@Test
	void aDrawnBowShootsOneOfThePlayersArrows() {
		ItemTestWorld t = new ItemTestWorld(dir);
		class_1799 arrows = new class_1799(class_1802.field_8107, 5);
		// The arrows sit in inventory slot 9, so the bow has to find them in the inventory rather
		// than in a hand.
		t.player.method_31548().method_5447(9, arrows);
		class_1799 bow = new class_1799(AvisItem.COMPOUND_BOW);
		t.use(class_1268.field_5808, bow);

		// A two-tick draw is too short: no arrow is spawned and the stack keeps all five.
		t.release(bow, 2);
		assertEquals(0, arrowsInWorld(t));
		assertEquals(5, arrows.method_7947());

		// Eighteen ticks fully draw the compound bow, so one arrow is fired and the stack drops to
		// four.
		t.release(bow, 18);
		assertEquals(1, arrowsInWorld(t));
		assertEquals(4, arrows.method_7947());
	}

	@Test
	void pullProgressEasesInAndEachBowHasItsOwnDrawTime() {
		class_1799 plain = new class_1799(class_1802.field_8102);
		// Ten of twenty ticks gives a fraction of 0.5; squaring it and adding twice it gives 0.25
		// + 1.0 = 1.25, and dividing by three gives 1.25/3, so progress rises slowly at first.
		assertEquals(1.25f / 3f, AvisBowItem.getPullProgress(10, plain), 1e-6);
		assertEquals(1.0f, AvisBowItem.getPullProgress(20, plain));
		// Progress is capped at 1 however long the draw lasts.
		assertEquals(1.0f, AvisBowItem.getPullProgress(100, plain));
		assertEquals(1.0f, AvisBowItem.getPullProgress(18, new class_1799(AvisItem.COMPOUND_BOW)));
		// The recurve bow has not reached full draw at 20 ticks, so its draw time is longer than
		// that.
		assertTrue(AvisBowItem.getPullProgress(20, new class_1799(AvisItem.RECURVE_BOW)) < 1.0f);
	}
}
