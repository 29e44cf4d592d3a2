/*
 * Creates three particle kinds through their factories with a sprite provider that returns null.
 * It ticks each one with method_3070 and checks size, light, lifetime and the shared
 * AvisUtil.pingLocations map. The danger and ping tests put a client player into the client
 * singleton's field_1724 and clear it in finally, so no other test sees it.
 */
package falcon.avis.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisUtil;

import net.minecraft.class_1058;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

class AvisParticlesTest {
	/** The host's atlas is not here: a provider without sprites. */
	private static final class_4002 NO_SPRITES = new class_4002() {
		@Override public class_1058 method_18138(int age, int maxAge) { return null; }
		@Override public class_1058 method_18139(class_5819 random) { return null; }
	};

	/**
	 * Advances one tick per call; the counts used below add up to total ticks since creation.
	 */
	private static void tick(class_703 particle, int times) {
		for (int i = 0; i < times; i++) particle.method_3070();
	}

	@Test
	void aDangerMarkerIsSizedByItsDistanceAndLivesSixtyTicks() {
		class_638 world = new class_638();
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746(world);
		try {
			// the player stands at (0.5, 0, 0.5): 50 blocks away
			class_4003 marker = (class_4003) new DangerParticle.Factory(NO_SPRITES).method_3090(AvisParticleTypes.DANGER, world, 30.5, 40, 0.5, 0, 0, 0);
			assertEquals(2.25f, marker.method_18132(0), 1e-5);
			tick(marker, 59);
			// Still alive after 59 ticks and gone after the 60th, so the marker lives exactly 60
			// ticks.
			assertTrue(marker.method_3086());
			tick(marker, 1);
			assertFalse(marker.method_3086());
		} finally {
			client.field_1724 = null;
		}
	}

	@Test
	void aFlareTrailDimsItsLightOverItsLife() {
		class_703 trail = new FlareParticle.FlareTrail.Factory(NO_SPRITES).method_3090(AvisParticleTypes.FLARE_TRAIL, new class_638(), 0, 64, 0, 0, -1.0, 0);
		// The packed value starts at 0xf0 in both halves; after 30 ticks each half reads 0x78,
		// half of 0xf0, and by tick 61 the trail has died.
		assertEquals(0xf000f0, trail.method_3068(0));
		tick(trail, 30);
		assertEquals(0x780078, trail.method_3068(0));
		tick(trail, 31);
		assertFalse(trail.method_3086());
	}

	@Test
	void aPingMarksItsPlaceAndDistanceForTheLabelsUntilItExpires() {
		class_638 world = new class_638();
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746(world);
		try {
			class_243 at = new class_243(10.5, 0, 0.5);
			class_703 ping = new PingParticle.Factory(NO_SPRITES).method_3090(AvisParticleTypes.PING, world, at.field_1352, at.field_1351, at.field_1350, 0, 120, 0);
			tick(ping, 1);
			// After one tick the ping is stored under its exact position with the whole-block
			// distance 10 from the player at (0.5, 0, 0.5).
			assertEquals(Integer.valueOf(10), AvisUtil.pingLocations.get(at));
			tick(ping, 100);
			assertFalse(ping.method_3086());
			// By tick 101 the particle has died and removed its own entry, so expired pings do not
			// pile up in the static map.
			assertFalse(AvisUtil.pingLocations.containsKey(at));
		} finally {
			client.field_1724 = null;
		}
	}
}
