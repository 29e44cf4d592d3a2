/*
 * Tests that the oak chest adds one random berry to its inventory each loot cooldown. The test
 * lowers the static cooldown to 5 ticks and puts it back in finally, because the value is shared
 * by every chest.
 */
package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.block.entity.OakChestEntity;
import falcon.avis.item.AvisFoodItem;

import java.io.File;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OakChestTest {
	@TempDir
	File dir;

	@Test
	void oakChestGrowsOneBerryEachCooldown() {
		int cooldown = OakChestEntity.lootCooldown;
		OakChestEntity.lootCooldown = 5;
		try {
			BlockTestWorld t = new BlockTestWorld(dir);
			class_2338 pos = new class_2338(0, 64, 0);
			t.place(pos, OakChest.OAK_CHEST.method_9564());
			OakChestEntity chest = (OakChestEntity) t.world.method_8321(pos);

			t.tick(4);
			// After 4 of the 5 ticks the chest is still empty.
			assertTrue(chest.method_5442());
			t.tick(1);
			class_1799 berry = chest.method_5438(0);
			// The fifth tick adds one berry, of one of the four kinds listed below.
			assertEquals(1, berry.method_7947());
			assertTrue(List.of(AvisFoodItem.CLOUDBERRY, AvisFoodItem.ELDERBERRY, AvisFoodItem.WILD_STRAWBERRY, AvisFoodItem.WILD_BLUEBERRY).contains(berry.method_7909()));
			// After one more cooldown the second berry may stack with the first or take another
			// slot, so every slot's count is added up, and the total must be 2.
			t.tick(5);
			int total = 0;
			for (int i = 0; i < chest.method_5439(); i++) {
				class_1799 stack = chest.method_5438(i);
				total += stack.method_7960() ? 0 : stack.method_7947();
			}
			assertEquals(2, total);
		} finally {
			OakChestEntity.lootCooldown = cooldown;
		}
	}
}
