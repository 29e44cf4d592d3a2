/*
 * Tests food and worm items. It checks the heal-and-time line at the end of each food tooltip. It
 * checks that a can is eaten only when its use time has fully run, consuming one from the stack.
 * It also checks that worms are used up only on a block they can fertilise, here Spanish moss, and
 * not on air.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import falcon.avis.block.AvisGeneric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisFoodItemTest {
	@TempDir
	File dir;

	/**
	 * Builds the item's tooltip with null for both the world and the context, and returns the text
	 * of its last line.
	 */
	private static String lastTooltipLine(class_1799 stack) {
		List<class_2561> tooltip = new ArrayList<>();
		stack.method_7909().method_7851(stack, null, tooltip, null);
		return tooltip.get(tooltip.size() - 1).getString();
	}

	@Test
	void foodTooltipsTellTheFuelItGivesAndHowLongItTakes() {
		assertEquals("heals 5.0 in 2.7 seconds", lastTooltipLine(new class_1799(AvisFoodItem.FOOD_CAN1)));
		assertEquals("heals 1.0 in 1.0 seconds", lastTooltipLine(new class_1799(AvisItem.WORM)));
	}

	@Test
	void aFoodCanIsEatenWhenItsUseTimeRunsOut() {
		ItemTestWorld t = new ItemTestWorld(dir);
		t.world.method_8649(t.player);
		class_1799 cans = new class_1799(AvisFoodItem.FOOD_CAN1, 3);
		t.use(class_1268.field_5808, cans);
		// Runs one world tick fewer than the stack's use time, so a use time of 54 gives 53 ticks
		// and the can is not yet eaten.
		for (int i = 1; i < cans.method_7935(); i++) t.world.method_18765(() -> true);
		assertEquals(3, cans.method_7947());
		// The final tick finishes eating and takes one can from the stack.
		t.world.method_18765(() -> true);
		assertEquals(2, cans.method_7947());
	}

	@Test
	void wormsFertiliseWhatTheyAreUsedOnAndNothingElse() {
		ItemTestWorld t = new ItemTestWorld(dir);
		class_2338 moss = new class_2338(0, 70, 0);
		t.world.method_8652(moss, AvisGeneric.SPANISH_MOSS.method_9564(), 3);
		class_1799 worms = new class_1799(AvisItem.WORM, 4);
		t.player.method_6122(class_1268.field_5808, worms);

		class_2338 air = new class_2338(5, 70, 5);
		// Used on an empty block, the worm returns field_5811 and the stack keeps all four.
		assertEquals(class_1269.field_5811, worms.method_7909().method_7884(new class_1838(t.world, t.player, class_1268.field_5808, worms, new class_3965(class_243.method_24953(air), class_2350.field_11036, air, false))));
		assertEquals(4, worms.method_7947());

		// Used on the moss, the worm returns field_5812 and one worm is spent.
		assertEquals(class_1269.field_5812, worms.method_7909().method_7884(new class_1838(t.world, t.player, class_1268.field_5808, worms, new class_3965(class_243.method_24953(moss), class_2350.field_11033, moss, false))));
		assertEquals(3, worms.method_7947());
	}
}
