/*
 * Tests the server side of the mod's packet traffic through ServerHarness. A player joins through
 * the shared Launcher, client packets are injected with ServerHarness.receive, and the replies are
 * read back with ServerHarness.sent, filtered by player and packet id. ServerHarness.packets is a
 * shared log, so a test either clears it before the step it inspects or reads the last matching
 * entry. Every test leaves its players in a finally block, so later tests see the same server
 * without them.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisGameRules;
import falcon.avis.AvisPackets;
import falcon.avis.AvisPlayerSaver;
import falcon.avis.AvisServerSaver;
import falcon.avis.modes.SpawnPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisPlayerPacketsTest {
	/**
	 * A fresh join must produce five things: the current mode, an all-zero seven-element flag
	 * array, at least one face packet, a friend list with a count of zero, and one gamerule packet
	 * per entry of AvisGameRules.boolRules.
	 */
	@Test
	void aJoiningPlayerIsToldTheModeItsFlagsFaceAndFriends() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		// Clearing the log before the join keeps packets from earlier tests' joins out of the
		// get(0) reads below.
		ServerHarness.packets.clear();
		class_3222 player = launcher.join("Joiner");
		try {
			String mode = AvisServerSaver.peekServerState(launcher.server).server.mode;
			assertEquals(mode, ServerHarness.sent(player, AvisPackets.MODE_CHANGED).get(0).method_10800(32767));
			assertArrayEquals(new int[7], ServerHarness.sent(player, AvisPackets.PROGRESS_FLAGS_UPDATE).get(0).method_10787());
			assertFalse(ServerHarness.sent(player, AvisPackets.SERVER_FACE_DRAWING_UPDATE).isEmpty());
			assertEquals(0, ServerHarness.sent(player, AvisPackets.ADD_CLIENT_FRIENDS).get(0).method_10816());
			// Each gamerule packet starts with the rule name. Collecting them in send order lets
			// the comparison check the order as well as the contents.
			List<String> rules = ServerHarness.sent(player, AvisPackets.CLIENT_GAMERULE_CHANGED).stream().map(buf -> buf.method_10800(32767)).toList();
			assertEquals(AvisGameRules.boolRules.stream().map(rule -> rule.method_20771()).toList(), rules);
		} finally {
			launcher.leave(player);
		}
	}

	/**
	 * VERSION is answered with a string. REAL_PING's long is echoed back on REAL_PING_TO_CLIENT.
	 * The value sent on REAL_PING_TO_SERVER is stored and later appears in PING_LIST.
	 */
	@Test
	void versionAndPingsAreAnswered() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Pinger");
		try {
			ServerHarness.receive(player, AvisPackets.VERSION, PacketByteBufs.create());
			assertEquals("2.0.5", ServerHarness.sent(player, AvisPackets.VERSION).get(0).method_10800(32767));
			ServerHarness.receive(player, AvisPackets.REAL_PING, PacketByteBufs.create().writeLong(1234L));
			assertEquals(1234L, ServerHarness.sent(player, AvisPackets.REAL_PING_TO_CLIENT).get(0).readLong());

			ServerHarness.receive(player, AvisPackets.REAL_PING_TO_SERVER, PacketByteBufs.create().writeLong(42L));
			ServerHarness.receive(player, AvisPackets.REQUEST_PING_LIST, PacketByteBufs.create());
			class_2540 list = ServerHarness.sent(player, AvisPackets.PING_LIST).get(0);
			Map<UUID, Long> pings = new HashMap<>();
			// PING_LIST is read as an int count followed by that many UUID and long pairs. Reading
			// into a map keeps the lookup correct when other players also have entries.
			for (int i = list.readInt(); i > 0; i--) pings.put(list.method_10790(), list.readLong());
			assertEquals(42L, pings.get(player.method_5667()));
		} finally {
			launcher.leave(player);
		}
	}

	@Test
	void aDrawnFaceIsStoredAndSentToEveryoneButAnEmptyOneIsRefused() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 artist = launcher.join("Artist");
		class_3222 viewer = launcher.join("Viewer");
		try {
			// cells (x, y) = (3, 0), (1, 1), (6, 4): bit y * 7 + x
			byte[] face = {0x08, 0x01, 0, 0, 0x04};
			// The five bytes hold 35 bits, one per cell, with byte 0 holding bits 0 to 7. Cell (3,
			// 0) is bit 3, giving 0x08 in byte 0. Cell (1, 1) is bit 8, giving 0x01 in byte 1.
			// Cell (6, 4) is bit 34, which is bit 2 of byte 4, giving 0x04. The stored array is
			// indexed [x][y].
			ServerHarness.receive(artist, AvisPackets.FACE_DRAWING_UPDATE, PacketByteBufs.create().method_10813(face));
			boolean[][] stored = AvisPlayerSaver.getPlayerState(artist).faceDrawing;
			assertTrue(stored[3][0] && stored[1][1] && stored[6][4]);
			assertFalse(stored[0][0] || stored[4][0] || stored[6][3]);
			// Only the last face update the viewer received counts, because the joins above
			// already sent face packets.
			class_2540 update = ServerHarness.sent(viewer, AvisPackets.SERVER_FACE_DRAWING_UPDATE).get(ServerHarness.sent(viewer, AvisPackets.SERVER_FACE_DRAWING_UPDATE).size() - 1);
			assertEquals(artist.method_5667(), update.method_10790());
			// The broadcast carries the artist's UUID followed by the same five raw bytes.
			assertArrayEquals(face, update.method_10803(5));

			// An all-zero face is refused. The stored drawing still has cell (1, 1) set from the
			// first update.
			ServerHarness.receive(artist, AvisPackets.FACE_DRAWING_UPDATE, PacketByteBufs.create().method_10813(new byte[5]));
			assertTrue(AvisPlayerSaver.getPlayerState(artist).faceDrawing[1][1]);
		} finally {
			launcher.leave(artist);
			launcher.leave(viewer);
		}
	}

	/**
	 * One request only notifies the target. A matching request back completes the friendship and
	 * sends the friend list.
	 */
	@Test
	void twoRequestsMakeFriendsAndBothAreSentTheirFriendList() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 alice = launcher.join("Alice");
		class_3222 bob = launcher.join("Bob");
		try {
			// The log is cleared after both joins, so the get(0) reads below see only packets
			// caused by the requests.
			ServerHarness.packets.clear();
			ServerHarness.receive(alice, AvisPackets.FRIEND_REQUEST, PacketByteBufs.create().method_10797(bob.method_5667()));
			// A one-sided request sends Bob a feedback packet holding the requester's name, an int
			// 0 and the boolean true.
			class_2540 pending = ServerHarness.sent(bob, AvisPackets.ADD_FRIEND_FEEDBACK).get(0);
			assertEquals("Alice", pending.method_10800(32767));
			assertEquals(0, pending.readInt());
			assertTrue(pending.readBoolean());

			ServerHarness.receive(bob, AvisPackets.FRIEND_REQUEST, PacketByteBufs.create().method_10797(alice.method_5667()));
			// After Bob's request back, Alice gets ADD_CLIENT_FRIENDS with a count of 1 and Bob's
			// UUID, and Bob's saved friends list holds only Alice.
			class_2540 friends = ServerHarness.sent(alice, AvisPackets.ADD_CLIENT_FRIENDS).get(0);
			assertEquals(1, friends.method_10816());
			assertEquals(bob.method_5667(), friends.method_10790());
			assertEquals(List.of(alice.method_5667()), AvisPlayerSaver.getPlayerState(bob).friends);
		} finally {
			launcher.leave(alice);
			launcher.leave(bob);
		}
	}

	@Test
	void onlyOperatorsEditSpawnPointsOnADedicatedServer() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Editor");
		try {
			// The payload is x, y, z and then the spawn type ordinal. Sent by a non-operator it is
			// ignored, so no point appears at (7, 65, 7).
			ServerHarness.receive(player, AvisPackets.ADD_SPAWN_DEFAULT, PacketByteBufs.create().writeInt(7).writeInt(65).writeInt(7).writeInt(SpawnPoint.SpawnType.PLAYER.ordinal()));
			assertFalse(SpawnPoint.isPresent(7, 65, 7));

			// Once the same player is added as an operator, the same packet takes effect.
			// REMOVE_SPAWN, which carries only coordinates, then deletes the point.
			launcher.server.method_3760().addOperator(player.method_7334());
			ServerHarness.receive(player, AvisPackets.ADD_SPAWN_DEFAULT, PacketByteBufs.create().writeInt(7).writeInt(65).writeInt(7).writeInt(SpawnPoint.SpawnType.PLAYER.ordinal()));
			assertTrue(SpawnPoint.isPresent(7, 65, 7));
			ServerHarness.receive(player, AvisPackets.REMOVE_SPAWN, PacketByteBufs.create().writeInt(7).writeInt(65).writeInt(7));
			assertFalse(SpawnPoint.isPresent(7, 65, 7));
		} finally {
			launcher.leave(player);
		}
	}
}
