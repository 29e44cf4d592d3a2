package falcon.avis.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisClientGameRules;
import falcon.avis.JumpSystem;

import org.junit.jupiter.api.Test;

// The double jump: one charge, spent by a jump, back after the cooldown (1.4 s with the upgrades, else 2.1 s)
class JumpSystemTest {
	@Test
	void aSpentJumpComesBackAfterTheCooldown() throws InterruptedException {
		boolean allUpgrades = AvisClientGameRules.allUpgrades;
		AvisClientGameRules.allUpgrades = true;
		try {
			// JumpSystem reads the wall clock, so the test waits out the cooldown
			long start = System.currentTimeMillis();
			JumpSystem.jumpsLeft = 1;
			JumpSystem.spendJump();
			JumpSystem.spendJump();
			assertEquals(0, JumpSystem.jumpsLeft);

			JumpSystem.update();
			assertEquals(1400, JumpSystem.COOLDOWN_DURATION);
			if (System.currentTimeMillis() - start < 1400) { // a slow machine may already be past the cooldown
				assertEquals(0, JumpSystem.jumpsLeft);
				assertTrue(JumpSystem.jumpsLeftLerp < 1.0f);
			}

			Thread.sleep(1450);
			JumpSystem.update();
			assertEquals(1, JumpSystem.jumpsLeft);
			assertEquals(1.0f, JumpSystem.jumpsLeftLerp);
		} finally {
			AvisClientGameRules.allUpgrades = allUpgrades;
		}
	}
}
