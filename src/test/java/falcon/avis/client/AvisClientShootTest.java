/*
 * Fires AvisUtil.shoot for a client player holding an AK, with a stone block ahead, and decodes
 * the SHOOT_ID packet it sends to check the hit test. lastShot reads the buffer field by field in
 * the sender's order and returns the target id, the hit point and two booleans. Recoil fields are
 * zeroed before each test and between shots, since a settled first shot is what keeps the second
 * one on line. Each shot gets a new Random with seed 1, so its outcome repeats run to run.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;
import falcon.avis.item.AvisGunItem;

import java.util.Random;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client half of a gunshot: the hit test, then shoot_packet in the layout the server reads. */
class AvisClientShootTest {
	private final class_310 client = class_310.method_1551();
	private class_638 world;

	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@BeforeEach
	void standInFrontOfAWall() {
		world = new class_638();
		class_746 player = new class_746(world);
		player.method_5808(0.5, 64, 0.5, 0, 0); // looking south, as the camera does
		player.method_6122(class_1268.field_5808, new class_1799(AvisGunItem.AK));
		world.method_8649(player);
		// The stone sits five blocks south of the player at eye level; the first test's asserts
		// rely on the shot ending on its near face.
		world.method_8501(new class_2338(0, 65, 5), class_2246.field_10340.method_9564());
		client.field_1687 = world;
		client.field_1724 = player;
		AvisUtil.viewRecoil = 0;
		AvisUtil.recoilYaw = 0;
		ClientPlayNetworking.SENT.clear();
	}

	@AfterEach
	void leave() {
		client.field_1724 = null;
		client.field_1687 = null;
	}

	/** Reads the last shoot packet as shoot_packet does: target id, packed block pos, offset in thousandths, sound, headshot. */
	private static Object[] lastShot() {
		ClientPlayNetworking.SentPacket sent = ClientPlayNetworking.SENT.get(ClientPlayNetworking.SENT.size() - 1);
		assertEquals(AvisPackets.SHOOT_ID, sent.channel());
		class_2540 buf = sent.buf();
		int target = buf.readInt();
		class_2338 pos = class_2338.method_10092(buf.readLong());
		int offset = buf.readInt();
		// Three 10-bit fields in thousandths, x highest, then y, then z; e.g. (500 << 20) | (620
		// << 10) | 0 at block (0, 65, 5) gives (0.5, 65.62, 5.0).
		class_243 at = new class_243(pos.method_10263() + ((offset >>> 20) & 0x3FF) / 1000.0, pos.method_10264() + ((offset >>> 10) & 0x3FF) / 1000.0, pos.method_10260() + (offset & 0x3FF) / 1000.0);
		return new Object[]{target, at, buf.readBoolean(), buf.readBoolean()};
	}

	@Test
	void aShotAtTheWallSendsWhereItHit() {
		AvisUtil.shoot(client, new Random(1), false, true, 0, null);

		Object[] shot = lastShot();
		// A target of -1 means no entity was hit, only the block.
		assertEquals(-1, shot[0]);
		class_243 at = (class_243) shot[1];
		// z within 0.07 of 5.0 puts the hit on the wall's near face.
		assertEquals(5.0, at.field_1350, 0.07);
		assertEquals(client.field_1724.method_23320(), at.field_1351, 0.01);
		assertTrue((boolean) shot[2]);
		// A shot leaves muzzleFlash at full strength, 1.
		assertEquals(1f, AvisUtil.muzzleFlash);
	}

	@Test
	void aShotAtAHeadInFrontOfTheWallIsAHeadshotOnThatEntity() {
		class_746 target = new class_746(world);
		// Facing back (yaw 180) at z=3, at the shooter's height, so the level shot meets its head
		// before the wall.
		target.method_5808(0.5, 64, 3, 180, 0);
		world.method_8649(target);

		AvisUtil.shoot(client, new Random(1), false, true, 0, null);

		Object[] shot = lastShot();
		assertEquals(target.method_5628(), shot[0]);
		assertTrue((boolean) shot[3]);

		// lower down it is a body shot (with the first shot's recoil settled)
		AvisUtil.viewRecoil = 0;
		// Raising the target half a block puts its body, not its head, at the shooter's eye level.
		target.method_5808(0.5, 64.5, 3, 180, 0);
		// The fourth argument is false now, and the packet's first boolean comes back false with
		// it, as it came back true when that argument was true.
		AvisUtil.shoot(client, new Random(1), false, false, 0, null);
		shot = lastShot();
		assertEquals(target.method_5628(), shot[0]);
		assertFalse((boolean) shot[2]);
		assertFalse((boolean) shot[3]);
	}
}
