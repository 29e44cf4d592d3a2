package falcon.avis.modes;

import static org.junit.jupiter.api.Assertions.assertSame;

import falcon.avis.modes.ItemListPresets.ItemWithRarity;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_5820;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

// An item spawn point draws its item from its list by weight: a draw lands on the first entry whose running weight reaches it
class SpawnPointItemTest {
	private static final class_1792 LIGHT = register("light"), HEAVY = register("heavy");

	private static class_1792 register(String name) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960("avis_test", name), new class_1792(new class_1792.class_1793()));
	}

	// a random source whose next float is the given value
	private static class_5819 draw(float value) {
		return new class_5820(0L) {
			@Override
			public float method_43057() { return value; }
		};
	}

	@Test
	void theItemIsPickedInProportionToItsWeight() {
		SpawnPoint point = new SpawnPoint(0, 64, 0, SpawnPoint.SpawnType.ITEM, List.of(
				new ItemWithRarity("avis_test:light", 1f, 1, 1),
				new ItemWithRarity("avis_test:heavy", 3f, 1, 1)));
		// total weight 4: draws up to 1/4 give the light item, the other 3/4 the heavy one
		assertSame(LIGHT, point.randomAnyItem(draw(0.0f)).method_7909());
		assertSame(LIGHT, point.randomAnyItem(draw(0.25f)).method_7909());
		assertSame(HEAVY, point.randomAnyItem(draw(0.26f)).method_7909());
		assertSame(HEAVY, point.randomAnyItem(draw(0.99f)).method_7909());
	}
}
