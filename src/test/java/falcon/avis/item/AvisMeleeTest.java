/*
 * Checks the crowbar's attribute modifiers and its block-breaking check: there is attack damage
 * for field_6173 and nothing for field_6169, and method_7885 returns true for a survival player
 * but false once the player's mode is field_9220.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.class_1304;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisMeleeTest {
	@TempDir
	File dir;

	@Test
	void aMeleeWeaponAddsAttackDamageInTheMainHandOnlyAndBreaksNoBlocksInCreative() {
		ItemTestWorld t = new ItemTestWorld(dir);
		AvisMelee crowbar = (AvisMelee) AvisMelee.CROWBAR;
		assertTrue(crowbar.method_7844(class_1304.field_6173).containsKey(class_5134.field_23721));
		assertTrue(crowbar.method_7844(class_1304.field_6169).isEmpty());

		class_2338 pos = new class_2338(0, 64, 0);
		assertTrue(crowbar.method_7885(t.world.method_8320(pos), t.world, pos, t.player));
		t.player.method_7336(class_1934.field_9220);
		assertFalse(crowbar.method_7885(t.world.method_8320(pos), t.world, pos, t.player));
	}
}
