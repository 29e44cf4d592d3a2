/*
 * Feeds hand-built buffers to the registered client receivers through ClientHarness.receive and
 * checks the static client state each one writes, mostly in AvisUtil and StatusBar. Each buffer is
 * written in the exact field order the receiver reads, so these tests also pin the wire layout
 * shared with the server. ClientHarness.receive calls the receiver directly, so its effects can be
 * asserted as soon as receive returns. Tests that need a player set and clear the client's player
 * field themselves, since all tests share one started client.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.AvisServerUtil;
import falcon.avis.AvisUtil;
import falcon.avis.ui.StatusBar;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Packets from the server update the client state they name. */
class AvisClientPacketsTest {
	@BeforeAll
	static void start() throws Exception {
		ClientHarness.start();
	}

	@Test
	void modeChangedSetsTheClientMode() {
		class_2540 buf = PacketByteBufs.create();
		buf.method_10814("gungame");
		ClientHarness.receive(AvisPackets.MODE_CHANGED, buf);
		assertEquals("gungame", AvisUtil.mode);

		// A second mode packet checks that the value is replaced, not kept from the first.
		buf = PacketByteBufs.create();
		buf.method_10814("normal");
		ClientHarness.receive(AvisPackets.MODE_CHANGED, buf);
		assertEquals("normal", AvisUtil.mode);
	}

	@Test
	void faceListKeepsColoursAndFacesPackedTheServersWay() {
		// A 7 by 5 grid with its first, middle and last cells set, packed by the server's own
		// parseBoolArray so the client's unpacking is checked against it.
		boolean[][] face = new boolean[7][5];
		face[0][0] = true;
		face[3][2] = true;
		face[6][4] = true;
		UUID drawn = UUID.randomUUID();
		UUID plain = UUID.randomUUID();

		class_2540 buf = PacketByteBufs.create();
		// Layout: the entry count, then per entry a UUID, a colour int, a has-face flag, and the
		// packed face bytes only when that flag is true.
		buf.writeInt(2);
		buf.method_10797(drawn).writeInt(120);
		buf.writeBoolean(true);
		buf.method_10813(AvisServerUtil.parseBoolArray(face));
		buf.method_10797(plain).writeInt(300);
		buf.writeBoolean(false);
		ClientHarness.receive(AvisPackets.FACE_LIST, buf);

		assertEquals(120, AvisUtil.faceColorMap.get(drawn));
		assertTrue(AvisUtil.hasCustomFace.get(drawn));
		assertTrue(Arrays.deepEquals(face, AvisUtil.customFaces.get(drawn)));
		// An entry whose flag is false records false and stores no face grid.
		assertFalse(AvisUtil.hasCustomFace.get(plain));
		assertNull(AvisUtil.customFaces.get(plain));
	}

	@Test
	void faceDrawingLongerThanFiveBytesIsRejected() {
		UUID uuid = UUID.randomUUID();
		class_2540 buf = PacketByteBufs.create();
		buf.method_10797(uuid);
		// Six bytes, one more than the five the test name allows for a drawing.
		buf.method_10813(new byte[6]);

		// The receiver must throw, and must store nothing for the UUID before it does.
		assertThrows(RuntimeException.class, () -> ClientHarness.receive(AvisPackets.SERVER_FACE_DRAWING_UPDATE, buf));
		assertNull(AvisUtil.customFaces.get(uuid));
	}

	@Test
	void scoreboardReplacesKillsDeathsAndWins() {
		UUID a = UUID.randomUUID();
		UUID b = UUID.randomUUID();
		class_2540 buf = PacketByteBufs.create();
		// Layout: a flag saying win counts follow, the win entries (count, then UUID and wins),
		// then the KD entries (count, then UUID and the two KD ints).
		buf.writeBoolean(true);
		buf.writeInt(1);
		buf.method_10797(a).writeInt(3);
		buf.writeInt(2);
		buf.method_10797(a).writeInt(5).writeInt(1);
		buf.method_10797(b).writeInt(0).writeInt(4);
		ClientHarness.receive(AvisPackets.SEND_SCOREBOARD, buf);

		assertEquals(new AvisUtil.KD(5, 1), AvisUtil.clientKDMap.get(a));
		assertEquals(new AvisUtil.KD(0, 4), AvisUtil.clientKDMap.get(b));
		assertEquals(3, AvisUtil.clientHgWins.get(a));

		// The flag is false and only b is listed: both maps are replaced wholesale, so a's KD and
		// every win count disappear.
		buf = PacketByteBufs.create();
		buf.writeBoolean(false);
		buf.writeInt(1);
		buf.method_10797(b).writeInt(1).writeInt(4);
		ClientHarness.receive(AvisPackets.SEND_SCOREBOARD, buf);

		assertEquals(1, AvisUtil.clientKDMap.size());
		assertTrue(AvisUtil.clientHgWins.isEmpty());
	}

	@Test
	void friendsAreAddedAndRemoved() {
		UUID first = UUID.randomUUID();
		UUID second = UUID.randomUUID();
		class_2540 buf = PacketByteBufs.create();
		// Adding takes a count then that many UUIDs; removing takes one UUID followed by a string.
		buf.method_10804(2);
		buf.method_10797(first);
		buf.method_10797(second);
		ClientHarness.receive(AvisPackets.ADD_CLIENT_FRIENDS, buf);
		assertTrue(AvisUtil.clientFriends.containsAll(List.of(first, second)));

		buf = PacketByteBufs.create();
		buf.method_10797(first);
		buf.method_10814("First");
		ClientHarness.receive(AvisPackets.REMOVE_CLIENT_FRIEND, buf);
		assertFalse(AvisUtil.clientFriends.contains(first));
		assertTrue(AvisUtil.clientFriends.contains(second));
	}

	@Test
	void realPingIsSmoothedAndReportedBack() {
		AvisUtil.ping = 0;
		ClientPlayNetworking.SENT.clear();
		class_2540 buf = PacketByteBufs.create();
		// The timestamp is 300 ms old, so the measured sample is about 300; the bound of 120 below
		// leaves about 60 ms of extra delay, since 360 / 3 = 120.
		buf.writeLong(System.currentTimeMillis() - 300);
		ClientHarness.receive(AvisPackets.REAL_PING_TO_CLIENT, buf);

		// a third of the new 300 ms sample, two thirds of the old 0
		assertTrue(AvisUtil.ping >= 99 && AvisUtil.ping < 120, "ping " + AvisUtil.ping);
		// The reply carries the smoothed value, not the raw 300 ms sample.
		ClientPlayNetworking.SentPacket reply = ClientPlayNetworking.SENT.get(ClientPlayNetworking.SENT.size() - 1);
		assertEquals(AvisPackets.REAL_PING_TO_SERVER, reply.channel());
		assertEquals(AvisUtil.ping, reply.buf().readLong());
	}

	@Test
	void statusAndTimerPacketsReachTheStatusBarOnceInAWorld() {
		StatusBar.currentStatusList.clear();
		// With no player set the status packet is dropped, so the list stays empty.
		ClientHarness.receive(AvisPackets.SEND_STATUS, status("ignored before joining"));
		assertTrue(StatusBar.currentStatusList.isEmpty());

		class_310 client = class_310.method_1551();
		// Only the player field is set; no world is assigned for the status path.
		client.field_1724 = new class_746(new class_638());
		try {
			ClientHarness.receive(AvisPackets.SEND_STATUS, status("Round over"));
			assertEquals(1, StatusBar.currentStatusList.size());

			// the round timer goes in front, and later times only update it
			for (String time : List.of("1:00", "0:59")) {
				class_2540 buf = PacketByteBufs.create();
				buf.method_10805(class_2561.method_43470(time));
				ClientHarness.receive(AvisPackets.TIME_OVERLAY, buf);
			}
			// Two entries after one status and two timer packets: the second timer updated the
			// first instead of adding a third.
			assertEquals(2, StatusBar.currentStatusList.size());
			assertTrue(StatusBar.currentStatusList.get(0).timer);
		} finally {
			client.field_1724 = null;
		}
	}

	/**
	 * A status packet: the text, three ints and a flag, in the order the receiver reads them.
	 */
	private static class_2540 status(String text) {
		class_2540 buf = PacketByteBufs.create();
		buf.method_10805(class_2561.method_43470(text));
		buf.writeInt(10).writeInt(40).writeInt(10);
		buf.writeBoolean(true);
		return buf;
	}

	@Test
	void roundStatePacketsSetAndClearTheirFlags() {
		// Round-state packets carry no payload; each only sets or clears its own flag.
		ClientHarness.receive(AvisPackets.FREEZE_START, PacketByteBufs.create());
		ClientHarness.receive(AvisPackets.INTERMISSION_START, PacketByteBufs.create());
		assertTrue(AvisUtil.movementFrozen);
		assertTrue(AvisUtil.clientIntermission);
		ClientHarness.receive(AvisPackets.FREEZE_END, PacketByteBufs.create());
		ClientHarness.receive(AvisPackets.INTERMISSION_END, PacketByteBufs.create());
		assertFalse(AvisUtil.movementFrozen);
		assertFalse(AvisUtil.clientIntermission);

		class_2540 buf = PacketByteBufs.create();
		// Progress flags travel as one int array; this array must make hasEnhancedDoubleJump true.
		buf.method_10806(new int[]{1, 0, 0, 1, 0, 0, 0});
		ClientHarness.receive(AvisPackets.PROGRESS_FLAGS_UPDATE, buf);
		assertTrue(AvisUtil.hasEnhancedDoubleJump());
	}
}
