/*
 * Drives the throwable melee items through ItemTestWorld's use-then-release path and then inspects
 * the ThrowableEntity instances found in the world. Each test builds a fresh world in the JUnit
 * temporary directory and puts a stack in the main hand. It holds the stack for a set number of
 * ticks, then checks how many entities fly, what stack they carry and what is left in hand.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.entity.other.ThrowableEntity;

import java.io.File;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_238;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisThrowableTest {
	@TempDir
	File dir;

	/**
	 * Collects every ThrowableEntity in a box 200 blocks wide and from -100 to 400 high around the
	 * origin; the always-true predicate adds no further filtering.
	 */
	private static List<ThrowableEntity> thrown(ItemTestWorld t) {
		return t.world.method_8390(ThrowableEntity.class, new class_238(-100, -100, -100, 100, 400, 100), e -> true);
	}

	@Test
	void aChargedThrowLaunchesTheSpearAndSpendsOne() {
		ItemTestWorld t = new ItemTestWorld(dir);
		class_1799 spears = new class_1799(AvisMelee.STONE_SPEAR, 3);
		t.use(class_1268.field_5808, spears);
		// Ten ticks is enough to throw the spear, while the knife test below releases after nine
		// and nothing leaves the hand.
		t.release(spears, 10);

		List<ThrowableEntity> flying = thrown(t);
		assertEquals(1, flying.size());
		assertTrue(flying.get(0).getStack().method_31574(AvisMelee.STONE_SPEAR));
		assertEquals(1, flying.get(0).getStack().method_7947());
		assertEquals(2, spears.method_7947());
	}

	@Test
	void anUnchargedReleaseThrowsNothing() {
		ItemTestWorld t = new ItemTestWorld(dir);
		class_1799 knives = new class_1799(AvisMelee.THROWING_KNIFE, 3);
		t.use(class_1268.field_5808, knives);
		t.release(knives, 9);
		assertTrue(thrown(t).isEmpty());
		assertEquals(3, knives.method_7947());
	}

	@Test
	void aCreativeThrowKeepsTheStackAndTheChakramKnowsItsRange() {
		ItemTestWorld t = new ItemTestWorld(dir);
		AvisMelee.registerItems();
		// Switches the player to game mode field_9220 before the throw; the chakram stack still
		// counts 1 afterwards.
		t.player.method_7336(class_1934.field_9220);
		class_1799 chakram = new class_1799(AvisMelee.TOPAZ_CHAKRAM);
		t.use(class_1268.field_5808, chakram);
		t.release(chakram, 40);

		ThrowableEntity flying = thrown(t).get(0);
		assertEquals(8, flying.getRange());
		assertTrue(flying.isReturning());
		assertEquals(1, chakram.method_7947());
	}
}
