/*
 * Tests the explosive items through the item test world. Using C4 places a charge and empties the
 * stack, the detonator sets off only the charges within range, and a detonator in the off hand
 * waits out a cooldown after C4 has been held. A thrown grenade uses up one item and spares its
 * thrower. Charges are counted by querying the world for C4 entities.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.C4Entity;
import falcon.avis.entity.other.GrenadeEntity;

import java.io.File;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisExplosivesTest {
	@TempDir
	File dir;

	/**
	 * Lists every C4 entity within a thousand blocks of the origin.
	 */
	private static List<C4Entity> charges(ItemTestWorld t) {
		return t.world.method_8390(C4Entity.class, new class_238(-1000, -1000, -1000, 1000, 1000, 1000), e -> true);
	}

	@Test
	void theDetonatorSetsOffTheChargesInRangeOnly() {
		ItemTestWorld t = new ItemTestWorld(dir);
		class_1799 c4 = new class_1799(AvisC4.C4);
		// Using a single C4 stack empties it and leaves one charge in the world.
		t.use(class_1268.field_5808, c4);
		assertTrue(c4.method_7960());
		assertEquals(1, charges(t).size());

		C4Entity far = new C4Entity(AvisEntities.C4_ENTITY, t.world);
		// A second charge 200 blocks along the first axis from the player, out of the detonator's
		// range.
		far.method_23327(t.player.method_23317() + 200, t.player.method_23318(), t.player.method_23321());
		t.world.method_8649(far);

		t.use(class_1268.field_5808, new class_1799(AvisDetonator.DETONATOR));
		// Only the far charge is left, so the placed one was set off and removed.
		assertEquals(List.of(far), charges(t));
	}

	@Test
	void detonatingFromTheOffHandRightAfterHoldingC4WaitsForTheCooldown() {
		ItemTestWorld t = new ItemTestWorld(dir);
		C4Entity charge = new C4Entity(AvisEntities.C4_ENTITY, t.world);
		charge.method_23327(t.player.method_23317(), t.player.method_23318(), t.player.method_23321());
		charge.method_7432(t.player);
		t.world.method_8649(charge);
		t.player.method_6122(class_1268.field_5808, new class_1799(AvisC4.C4));
		class_1799 detonator = new class_1799(AvisDetonator.DETONATOR);

		// Detonating from the off hand while the main hand has just held C4 does nothing; the
		// charge remains.
		t.use(class_1268.field_5810, detonator);
		assertEquals(1, charges(t).size());

		t.player.method_6122(class_1268.field_5808, class_1799.field_8037);
		// Clearing the main hand and letting 15 world ticks pass lets the cooldown run out, so the
		// next press sets the charge off.
		for (int i = 0; i < 15; i++) t.world.method_18765(() -> true);
		t.use(class_1268.field_5810, detonator);
		assertTrue(charges(t).isEmpty());
	}

	@Test
	void aThrownGrenadeSpendsOneAndLeavesItsThrowerUnhurt() {
		ItemTestWorld t = new ItemTestWorld(dir);
		// The player is added to the world so that world ticks and the blast reach them.
		t.world.method_8649(t.player);
		class_1799 grenades = new class_1799(AvisGrenade.GRENADE, 3);
		t.use(class_1268.field_5808, grenades);
		// Throwing takes one grenade from the stack of three and spawns one grenade entity.
		assertEquals(2, grenades.method_7947());
		assertEquals(1, t.world.method_8390(GrenadeEntity.class, new class_238(-100, -100, -100, 100, 400, 100), e -> true).size());
		// After a world tick the thrower still has full health.
		t.world.method_18765(() -> true);
		assertEquals(t.player.method_6063(), t.player.method_6032());
	}
}
