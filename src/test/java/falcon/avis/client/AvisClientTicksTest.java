/*
 * Runs whole client ticks through ClientHarness.tick and checks the per-tick bookkeeping: the
 * flare cooldown, scope inaccuracy, the amethyst field fade-out, the 70-tick refill display and
 * the flashlight's lightmap. Where a packet starts the state, it goes in through
 * ClientHarness.receive first and ticks then advance it. Tests that need a player and world set
 * them up and clear them in finally, because every test class shares one started client.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisFlashlight;
import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What the client tick events count down and settle. */
class AvisClientTicksTest {
	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@Test
	void flareCooldownCountsDownOncePerTickAndStopsAtZero() {
		// From 2, one tick gives 1; three more reach 0 and stay there instead of going below.
		AvisUtil.flareCooldown = 2;
		ClientHarness.tick(1);
		assertEquals(1, AvisUtil.flareCooldown);
		ClientHarness.tick(3);
		assertEquals(0, AvisUtil.flareCooldown);
	}

	@Test
	void scopeInaccuracySettlesToZeroScopedAndBackToAHalfUnscoped() {
		AvisUtil.scoped = true;
		// 60 ticks are enough to settle, scoped at exactly 0 and unscoped at 0.5.
		ClientHarness.tick(60);
		assertEquals(0f, AvisUtil.scopeInnacuracy);

		AvisUtil.scoped = false;
		ClientHarness.tick(60);
		assertEquals(0.5f, AvisUtil.scopeInnacuracy, 0.001f);
	}

	@Test
	void thornFieldStaysUntilRemovedThenFadesOutOverItsProgress() {
		UUID owner = UUID.randomUUID();
		class_2540 buf = PacketByteBufs.create();
		buf.method_10797(owner);
		// Two packed positions for one owner; the list stays whole across 30 ticks while the field
		// is up.
		buf.method_10789(new long[]{0L, 1L});
		ClientHarness.receive(AvisPackets.AMETHYST_BLOCKLIST, buf);
		ClientHarness.tick(30);
		assertEquals(2, AvisUtil.amethystPosList.get(owner).size());

		buf = PacketByteBufs.create();
		buf.method_10797(owner);
		ClientHarness.receive(AvisPackets.AMETHYST_REMOVE, buf);
		// After removal the entry lasts exactly amethystMaxProgress ticks; one more drops both the
		// position list and the progress entry.
		ClientHarness.tick(AvisUtil.amethystMaxProgress);
		assertTrue(AvisUtil.amethystPosList.containsKey(owner));
		ClientHarness.tick(1);
		assertFalse(AvisUtil.amethystPosList.containsKey(owner));
		assertFalse(AvisUtil.amethystProgress.containsKey(owner));
	}

	@Test
	void refillIconsShowForSeventyTicksInAWorld() {
		class_310 client = class_310.method_1551();
		class_638 world = new class_638();
		client.field_1687 = world;
		client.field_1724 = new class_746(world);
		try {
			class_2540 buf = PacketByteBufs.create();
			buf.writeInt(1);
			// One refill position, (4, 65, -2), as three ints after the count.
			buf.writeInt(4).writeInt(65).writeInt(-2);
			ClientHarness.receive(AvisPackets.SHOW_REFILLS, buf);
			assertTrue(AvisUtil.showRefills);

			// 69 ticks keep it shown; the 70th clears the flag and the list together.
			ClientHarness.tick(69);
			assertEquals(1, AvisUtil.refillPosList.size());
			ClientHarness.tick(1);
			assertFalse(AvisUtil.showRefills);
			assertTrue(AvisUtil.refillPosList.isEmpty());
		} finally {
			client.field_1724 = null;
			client.field_1687 = null;
		}
	}

	@Test
	void theFlashlightLightsWhatIsInFrontOfTheCameraNotBehindAndGoesWhenOff() {
		class_310 client = class_310.method_1551();
		class_638 world = new class_638();
		client.field_1687 = world;
		client.field_1724 = new class_746(world);
		// facing +z, as the host's camera follows the player each frame
		client.field_1724.method_5808(0.5, 64, 0.5, 0, 0);
		// The camera is placed from the player before ticking, so "in front" means the player's +z
		// side.
		client.field_1773.method_19418().method_19321(world, client.field_1724, false, false, 1f);
		// Six blocks ahead at y=65; its mirror at z=-6 is behind and must get 0.
		class_2338 front = new class_2338(0, 65, 6);
		try {
			AvisFlashlight.flashOn = true;
			// Ten ticks with the light on must leave a positive level at front.
			ClientHarness.tick(10);
			assertTrue(AvisUtil.flashlightLightmap(front, 0) > 0);
			assertEquals(0, AvisUtil.flashlightLightmap(new class_2338(0, 65, -6), 0));

			AvisFlashlight.flashOn = false;
			ClientHarness.tick(1);
			assertEquals(0, AvisUtil.flashlightLightmap(front, 0));
		} finally {
			// Switched off and ticked once more even when an assert fails, so no lit blocks carry
			// into other tests.
			AvisFlashlight.flashOn = false;
			ClientHarness.tick(1);
			client.field_1724 = null;
			client.field_1687 = null;
		}
	}
}
