/*
 * Tests Spanish moss growing down from leaves under repeated random ticks, and that flowers may
 * stand only on suitable ground.
 */
package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisPlantsTest {
	@TempDir
	File dir;

	@Test
	void spanishMossGrowsDownIntoAirLeavingItsBodyBehind() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 top = new class_2338(0, 70, 0);
		t.place(top.method_10084(), AvisLeaves.PINE_LEAVES.method_9564());
		t.place(top, AvisGeneric.SPANISH_MOSS_STEM.method_9564());
		// The moss stem can stay where it is because the block above it is leaves.
		assertTrue(t.state(top).method_26184(t.world, top)); // hangs from leaves

		class_5819 random = class_5819.method_43047();
		// Growth is random, so random ticks are repeated until the block below stops being air.
		// The 500-try limit keeps the loop finite. Since the loop stops at the first growth,
		// exactly one step is checked: the old stem becomes moss body, the new stem sits one
		// below, and nothing grows two below.
		for (int i = 0; i < 500 && t.state(top.method_10074()).method_26215(); i++) {
			AvisGeneric.SPANISH_MOSS_STEM.method_9514(t.state(top), t.world, top, random);
		}
		assertTrue(t.state(top).method_27852(AvisGeneric.SPANISH_MOSS));
		assertTrue(t.state(top.method_10074()).method_27852(AvisGeneric.SPANISH_MOSS_STEM));
		assertFalse(t.state(top.method_10087(2)).method_27852(AvisGeneric.SPANISH_MOSS_STEM));
	}

	@Test
	void flowersStandOnDirtGrassAndFarmlandOnly() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		// On a grass block the rose can be placed; on stone, placed next, it cannot.
		t.place(pos.method_10074(), class_2246.field_10219.method_9564());
		assertTrue(AvisPlant.ROSE.method_9564().method_26184(t.world, pos));
		t.place(pos.method_10074(), class_2246.field_10340.method_9564());
		assertFalse(AvisPlant.ROSE.method_9564().method_26184(t.world, pos));
	}
}
