/*
 * Drives the client tick with simulated key input and checks the packets it sends. With the player
 * seated in a car, holding jump for 30 ticks must send exactly one honk, and one press of V must
 * turn the flashlight on and send its state. Outgoing packets are read from
 * ClientPlayNetworking.SENT and filtered by channel through sent. The finally block puts back
 * every static flag the tick touched, because all test classes share the one client that
 * ClientHarness starts per JVM.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisFlashlight;
import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.CarEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The key bindings as the client tick reads them, keys pressed the way the host's keyboard handler reports them. */
class AvisClientKeysTest {
	private static final class_3675.class_306 JUMP = class_3675.class_307.field_1668.method_1447(32);
	/**
	 * Key code 86 is the flashlight binding's default, as the startup test checks, so pressing it
	 * here reaches that binding.
	 */
	private static final class_3675.class_306 V = class_3675.class_307.field_1668.method_1447(86);

	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@Test
	void heldJumpHonksOnceInACarAndVTogglesTheFlashlight() {
		class_310 client = class_310.method_1551();
		class_638 world = new class_638();
		client.field_1687 = world;
		client.field_1724 = new class_746(world);
		CarEntity car = AvisEntities.MUSCLE_CAR.method_5883(world);
		// Only seating is done here; the tick then notices the vehicle and sends the first
		// flashlight packet, which is why that packet survives the clear below.
		client.field_1724.method_5804(car);
		ClientPlayNetworking.SENT.clear();
		try {
			// Jump is held down across all 30 ticks rather than pressed and released, so exactly
			// one honk shows that holding does not repeat it.
			class_304.method_1416(JUMP, true);
			ClientHarness.tick(30);
			assertEquals(1, sent(AvisPackets.HONK).size());

			// V gets a single press instead of a held state, and one tick is enough for the toggle
			// to be read.
			class_304.method_1420(V);
			ClientHarness.tick(1);
			List<ClientPlayNetworking.SentPacket> flashlight = sent(AvisPackets.CAR_FLASHLIGHT_UPDATE);
			assertTrue(AvisFlashlight.flashOn);
			// the first is sent on getting into the car, with the light still off
			assertEquals(List.of(false, true), flashlight.stream().map(p -> p.buf().copy().readBoolean()).toList());
		} finally {
			// Releases jump and zeroes the cooldown, jump and vehicle flags, so a later test
			// starts with no honk pending and no car remembered.
			class_304.method_1416(JUMP, false);
			AvisFlashlight.flashOn = false;
			AvisUtil.honkCooldown = 0;
			AvisUtil.wasJumpPressed = false;
			AvisUtil.hadVehicle = false;
			// Dismounts before the player and world fields are cleared.
			client.field_1724.method_5848();
			client.field_1724 = null;
			client.field_1687 = null;
			ClientPlayNetworking.SENT.clear();
		}
	}

	/**
	 * Keeps send order, so the flashlight list reads oldest first.
	 */
	private static List<ClientPlayNetworking.SentPacket> sent(class_2960 channel) {
		return ClientPlayNetworking.SENT.stream().filter(p -> p.channel().equals(channel)).toList();
	}
}
