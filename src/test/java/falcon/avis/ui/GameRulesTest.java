/*
 * Registers the mod's game rules and builds a server on a JUnit temporary folder. It then checks
 * two default values and shows that turning NO_UPGRADES or ALL_UPGRADES on turns the other one
 * off.
 */
package falcon.avis.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisGameRules;

import java.io.File;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The mod's game rules: their defaults, and noUpgrades / allUpgrades switching each other off
class GameRulesTest {
	@TempDir
	File world;

	@Test
	void noUpgradesAndAllUpgradesExcludeEachOther() {
		AvisGameRules.register();
		MinecraftServer server = new MinecraftServer("world", null, world, 0L, true, text -> {});
		class_1928 rules = server.method_30002().method_8450();
		assertFalse(rules.method_8355(AvisGameRules.INFINITE_AMMO));
		assertTrue(rules.method_8355(AvisGameRules.SIDE_RESTRICTION));

		// ALL_UPGRADES is set first so that turning NO_UPGRADES on afterwards has something to
		// switch off.
		rules.method_20746(AvisGameRules.ALL_UPGRADES).method_20758(true, server);
		rules.method_20746(AvisGameRules.NO_UPGRADES).method_20758(true, server);
		assertTrue(rules.method_8355(AvisGameRules.NO_UPGRADES));
		assertFalse(rules.method_8355(AvisGameRules.ALL_UPGRADES));

		// The reverse direction: turning ALL_UPGRADES back on clears NO_UPGRADES.
		rules.method_20746(AvisGameRules.ALL_UPGRADES).method_20758(true, server);
		assertFalse(rules.method_8355(AvisGameRules.NO_UPGRADES));
	}
}
