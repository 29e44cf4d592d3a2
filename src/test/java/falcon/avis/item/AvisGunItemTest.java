/*
 * Tests gun magazine handling on item stacks. It checks the reload countdown, which adds the NBT
 * ammo_to_load count to the magazine when it ends and then removes that key, that a new gun starts
 * full and refuses to reload, and that the infinite-ammo game rule refills the magazine on
 * inventory tick. The guns are ticked through their inventory-tick method with the test world's
 * player.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisGameRules;

import java.io.File;

import net.minecraft.class_1799;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisGunItemTest {
	@TempDir
	File dir;

	/**
	 * Runs once, before any test in the class.
	 */
	@BeforeAll
	static void registerReloadSpeeds() {
		AvisGunItem.registerItems();
	}

	/**
	 * Calls the gun's inventory tick the given number of times, as if the stack sat in slot 0 and
	 * was selected.
	 */
	private static void tick(AvisGunItem gun, class_1799 stack, ItemTestWorld t, int times) {
		for (int i = 0; i < times; i++) gun.method_7888(stack, t.world, t.player, 0, true);
	}

	@Test
	void reloadFillsTheMagazineWhenItsCountdownRunsOut() {
		ItemTestWorld t = new ItemTestWorld(dir);
		AvisGunItem glock = (AvisGunItem) AvisGunItem.GLOCK;
		class_1799 stack = new class_1799(glock);
		glock.setCurrentMag(stack, 2);
		glock.reload(stack);
		// what the server's reload handler counted out of the player's ammo
		stack.method_7969().method_10569("ammo_to_load", 15);

		// After 29 ticks the reload is still counting down and the magazine still holds 2.
		tick(glock, stack, t, 29);
		assertTrue(glock.isReloading(stack));
		assertEquals(2, glock.getCurrentMag(stack));

		// The 30th tick ends the reload: the magazine holds 2 + 15 = 17 and the ammo_to_load key
		// is removed.
		tick(glock, stack, t, 1);
		assertFalse(glock.isReloading(stack));
		assertEquals(17, glock.getCurrentMag(stack));
		assertFalse(stack.method_7969().method_10545("ammo_to_load"));
	}

	@Test
	void aNewGunStartsFullAndAFullMagazineIsNotReloaded() {
		AvisGunItem ak = (AvisGunItem) AvisGunItem.AK;
		class_1799 stack = new class_1799(ak);
		// A new AK stack reads a full magazine of 30, so the reload call that follows does not
		// begin reloading.
		assertEquals(30, ak.getCurrentMag(stack));
		ak.reload(stack);
		assertFalse(ak.isReloading(stack));
	}

	@Test
	void infiniteAmmoRuleKeepsTheMagazineFull() {
		ItemTestWorld t = new ItemTestWorld(dir);
		AvisGunItem shotgun = (AvisGunItem) AvisGunItem.SHOTGUN;
		class_1799 stack = new class_1799(shotgun);
		shotgun.setCurrentMag(stack, 0);
		tick(shotgun, stack, t, 1);
		// Without the rule, ticking leaves the empty magazine at 0.
		assertEquals(0, shotgun.getCurrentMag(stack));

		t.world.method_8450().method_20746(AvisGameRules.INFINITE_AMMO).method_20758(true, null);
		tick(shotgun, stack, t, 1);
		// With INFINITE_AMMO on, a single tick fills the shotgun's magazine to 99.
		assertEquals(99, shotgun.getCurrentMag(stack));
	}
}
