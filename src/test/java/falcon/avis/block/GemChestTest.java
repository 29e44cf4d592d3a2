/*
 * Tests of gem chests. The plain chest unlocks only with an amethyst and the rare chest only with
 * a topaz. The wrong gem is never used up, and the right one costs a single item. An unlocked
 * chest repairs items on a cooldown, and the lock state travels from an item's NBT to the placed
 * block and back into the drop when the block is broken.
 */
package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.block.entity.GemChestEntity;
import falcon.avis.item.AvisItem;
import falcon.avis.item.AvisLighter;

import java.io.File;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GemChestTest {
	@TempDir
	File dir;

	@Test
	void gemChestRefusesTheWrongGemAndUnlocksWithTheRightOne() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, GemChest.GEM_CHEST.method_9564());
		GemChestEntity chest = (GemChestEntity) t.world.method_8321(pos);
		assertTrue(chest.isLocked());

		// A topaz is the wrong gem for a plain chest, so the chest stays locked and both topazes
		// stay in the stack.
		class_1799 topaz = new class_1799(AvisItem.TOPAZ, 2);
		t.player.method_6122(class_1268.field_5808, topaz);
		t.use(pos);
		assertTrue(t.state(pos).method_11654(GemChest.LOCKED));
		assertEquals(2, topaz.method_7947());

		class_1799 amethyst = new class_1799(AvisItem.AMETHYST, 2);
		t.player.method_6122(class_1268.field_5808, amethyst);
		// The amethyst unlocks both the block state and the entity, using up one of the two. The
		// unlocked chest gives light 4.
		t.use(pos);
		assertFalse(t.state(pos).method_11654(GemChest.LOCKED));
		assertFalse(chest.isLocked());
		assertEquals(1, amethyst.method_7947());
		assertEquals(4, GemChest.getLuminance(t.state(pos)));
	}

	@Test
	void unlockedGemChestRepairsOneDamageEachCooldown() {
		BlockTestWorld t = new BlockTestWorld(dir);
		// Both chests hold an equally damaged lighter, but only the unlocked one should repair it.
		class_2338 open = new class_2338(0, 64, 0), locked = new class_2338(4, 64, 0);
		t.place(open, GemChest.GEM_CHEST.method_9564().method_11657(GemChest.LOCKED, false));
		t.place(locked, GemChest.GEM_CHEST.method_9564());
		class_1799 lighter = new class_1799(AvisLighter.LIGHTER), other = new class_1799(AvisLighter.LIGHTER);
		// Both lighters start with damage 5.
		lighter.method_7974(5);
		other.method_7974(5);
		((GemChestEntity) t.world.method_8321(open)).method_5447(0, lighter);
		((GemChestEntity) t.world.method_8321(locked)).method_5447(0, other);

		// The cooldown is 20 ticks: nothing changes after 19, and the 20th tick takes damage from
		// 5 to 4 in the open chest only.
		t.tick(19);
		assertEquals(5, lighter.method_7919());
		t.tick(1);
		assertEquals(4, lighter.method_7919());
		assertEquals(5, other.method_7919());
	}

	@Test
	void topazChestNeedsATopaz() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, RareGemChest.RARE_GEM_CHEST.method_9564());
		GemChestEntity chest = (GemChestEntity) t.world.method_8321(pos);
		// The rare chest's entity reports itself as rare.
		assertTrue(chest.isRare());

		t.player.method_6122(class_1268.field_5808, new class_1799(AvisItem.AMETHYST));
		t.use(pos);
		assertTrue(chest.isLocked());
		t.player.method_6122(class_1268.field_5808, new class_1799(AvisItem.TOPAZ));
		t.use(pos);
		assertFalse(chest.isLocked());
	}

	@Test
	void placedChestTakesTheLockFromTheItemAndBreakingSavesIt() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		class_1799 item = new class_1799(GemChest.GEM_CHEST);
		// The item's NBT is given an explicit "locked" value of false.
		item.method_7948().method_10556("locked", false);
		t.place(pos, GemChest.GEM_CHEST.method_9564());
		// Calling the on-placed hook with the item copies its lock state onto both the block state
		// and the entity.
		GemChest.GEM_CHEST.method_9567(t.world, pos, t.state(pos), t.player, item);
		assertFalse(t.state(pos).method_11654(GemChest.LOCKED));
		GemChestEntity chest = (GemChestEntity) t.world.method_8321(pos);
		assertFalse(chest.isLocked());

		// Breaking the chest with an empty tool drops the chest item, which is looked up within
		// one block around the position.
		GemChest.GEM_CHEST.method_9556(t.world, t.player, pos, t.state(pos), chest, class_1799.field_8037);
		class_1542 drop = t.world.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true).get(0);
		assertTrue(drop.method_6983().method_31574(GemChest.GEM_CHEST.method_8389()));
		assertFalse(drop.method_6983().method_7969().method_10577("locked"));
		// Reading a boolean gives false both when "locked" is false and when the key is missing.
		// This check shows the key is really written.
		assertTrue(drop.method_6983().method_7969().method_10545("locked"));
	}
}
