/*
 * Tests of the hand and fuel generators in a bare BlockTestWorld: power gained by use and its cap,
 * draining on scheduled ticks, registration in the chunk generator map, which fuel gets burned,
 * and how a generator switches lights within its radius. Each test builds a fresh world in its own
 * temporary directory.
 */
package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisChunkDataSaver;
import falcon.avis.AvisServerUtil;
import falcon.avis.block.entity.FuelGeneratorEntity;
import falcon.avis.item.AvisFoodItem;
import falcon.avis.screens.screenhandler.FuelGeneratorScreenHandler;

import java.io.File;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisGeneratorTest {
	/**
	 * JUnit supplies a new empty directory for each test, and BlockTestWorld saves the world's
	 * data there.
	 */
	@TempDir
	File dir;

	@Test
	void handGeneratorGainsTenPowerPerUseUpToHundred() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, AvisGenerator.HAND_GEN.method_9564());

		// The first use gives power 10 and crank 2. After 12 more uses, 13 × 10 = 130 would be
		// reached, but the power stops at 100.
		t.use(pos);
		assertEquals(10, t.state(pos).method_11654(AvisGenerator.POWER));
		assertEquals(2, t.state(pos).method_11654(AvisGenerator.crank));
		for (int i = 0; i < 12; i++) {
			t.use(pos);
		}
		assertEquals(100, t.state(pos).method_11654(AvisGenerator.POWER));
	}

	@Test
	void generatorDrainsOnItsScheduledTickWhenTheCrankComesRound() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, AvisGenerator.HAND_GEN.method_9564());
		t.use(pos); // power 10, crank 2

		// 40 ticks move the crank on by one step. On this step the power drops by exactly one,
		// from 10 to 9.
		t.tick(40); // crank 3 drains a hand generator
		assertEquals(9, t.state(pos).method_11654(AvisGenerator.POWER));
		assertEquals(3, t.state(pos).method_11654(AvisGenerator.crank));
		t.tick(40); // crank 4 does not
		assertEquals(9, t.state(pos).method_11654(AvisGenerator.POWER));
	}

	@Test
	void placedGeneratorsJoinTheChunkGeneratorMapAndLeaveItWhenRemoved() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(40, 64, -20);
		t.place(pos, AvisGenerator.HAND_GEN.method_9564());
		// The position (40, -20) lies away from chunk 0, 0. Replacing the block with air removes
		// its entry again.
		assertTrue(AvisChunkDataSaver.containsGenerator(t.world, pos));

		t.place(pos, class_2246.field_10124.method_9564());
		assertFalse(AvisChunkDataSaver.containsGenerator(t.world, pos));
	}

	@Test
	void fuelGeneratorBurnsTheFuelWithTheHighestHealAmount() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, AvisGenerator.FUEL_GEN.method_9564());
		FuelGeneratorEntity fuel = (FuelGeneratorEntity) t.world.method_8321(pos);
		fuel.method_5447(0, new class_1799(AvisFoodItem.WILD_STRAWBERRY, 4)); // heal 3
		fuel.method_5447(1, new class_1799(AvisFoodItem.CLOUDBERRY, 4)); // heal 4, burns after 30 ticks

		// Nothing burns during the first 30 ticks. On tick 31 one cloudberry, the higher-heal fuel
		// in slot 1, is used up, and the strawberries in slot 0 are left untouched.
		t.tick(30);
		assertEquals(4, fuel.method_5438(1).method_7947());
		t.tick(1);
		assertEquals(3, fuel.method_5438(1).method_7947());
		assertEquals(4, fuel.method_5438(0).method_7947());
		assertEquals(16, t.state(pos).method_11654(AvisGenerator.POWER));

		// On a fuel generator, use opens its menu, which becomes the player's current screen
		// handler.
		t.use(pos); // opens its fuel screen
		assertInstanceOf(FuelGeneratorScreenHandler.class, t.player.field_7512);
	}

	@Test
	void fuelIsKeptWhileItsPowerWouldNotFitUnderHundred() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		// At power 90 the cloudberry's power would not fit under 100, so after 35 ticks, past its
		// 30-tick burn time, both berries are still there.
		t.place(pos, AvisGenerator.FUEL_GEN.method_9564().method_11657(AvisGenerator.POWER, 90));
		FuelGeneratorEntity fuel = (FuelGeneratorEntity) t.world.method_8321(pos);
		fuel.method_5447(0, new class_1799(AvisFoodItem.CLOUDBERRY, 2));

		t.tick(35);
		assertEquals(2, fuel.method_5438(0).method_7947());
	}

	@Test
	void generatorRunningDryUpdatesThePowerableBlocksInItsRadiusOnly() {
		AvisServerUtil.init();
		BlockTestWorld t = new BlockTestWorld(dir);
		// near, at offset (3, 4, 0), is inside the generator's radius, and far, 20 blocks east, is
		// outside it.
		class_2338 gen = new class_2338(0, 64, 0), near = gen.method_10069(3, 4, 0), far = gen.method_10069(20, 0, 0);
		class_2680 lit = AvisLight.TUBELIGHT.method_9564().method_11657(AvisLight.ON, true);
		t.place(near, lit);
		t.place(far, lit);
		// Power 1 at crank 2 means the single drain at tick 40, the step to crank 3, takes the
		// generator to 0.
		t.place(gen, AvisGenerator.HAND_GEN.method_9564().method_11657(AvisGenerator.POWER, 1).method_11657(AvisGenerator.crank, 2));

		t.tick(44); // the generator drains to 0 at tick 40, the light it told switches off 4 ticks later
		assertEquals(0, t.state(gen).method_11654(AvisGenerator.POWER));
		assertFalse(t.state(near).method_11654(AvisLight.ON));
		assertTrue(t.state(far).method_11654(AvisLight.ON));
	}

	@Test
	void lightPlacedWithinAPoweredGeneratorsRadiusStartsOn() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 gen = new class_2338(100, 64, 100);
		t.place(gen, AvisGenerator.HAND_GEN.method_9564());
		t.use(gen);

		class_2338 near = gen.method_10069(5, 2, 0);
		class_2680 off = AvisLight.TUBELIGHT.method_9564();
		t.place(near, off);
		// place() alone leaves the light off. Calling the block's on-placed hook, with no placer
		// and an empty stack, makes the light check for a powered generator nearby.
		AvisLight.TUBELIGHT.method_9567(t.world, near, off, null, class_1799.field_8037);
		assertTrue(t.state(near).method_11654(AvisLight.ON));

		// 17 blocks east is outside the radius, while the light at (5, 2, 0) is inside it.
		class_2338 far = gen.method_10069(17, 0, 0);
		t.place(far, off);
		AvisLight.TUBELIGHT.method_9567(t.world, far, off, null, class_1799.field_8037);
		assertFalse(t.state(far).method_11654(AvisLight.ON));
	}
}
