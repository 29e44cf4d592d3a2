/*
 * Tests the client-side spawn editor item with a fake client world and a networking stub that
 * records sent packets. Survival players send nothing. Creative players send one spawn packet,
 * holding a position and the spawn type, from the static editor mode. Player spawns land beside
 * the block being looked at and loot spawns inside it, and a five-tick cooldown blocks repeated
 * presses. The shared static mode and the recorded packet list are reset around every test.
 */
package falcon.avis.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.AvisUtil;
import falcon.avis.block.AvisGeneric;
import falcon.avis.modes.SpawnPoint;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AvisEditorItemTest {
	/**
	 * Runs both before and after each test, so the static editor mode and the recorded packets do
	 * not carry over between tests.
	 */
	@BeforeEach
	@AfterEach
	void reset() {
		AvisUtil.editorMode = SpawnPoint.SpawnType.PLAYER;
		ClientPlayNetworking.SENT.clear();
	}

	/**
	 * Takes the most recently recorded packet, checks it went on the default-spawn channel, and
	 * reads four ints from it; the tests compare the first, third and fourth.
	 */
	private static List<Integer> lastSpawnSent() {
		ClientPlayNetworking.SentPacket sent = ClientPlayNetworking.SENT.get(ClientPlayNetworking.SENT.size() - 1);
		assertEquals(AvisPackets.ADD_SPAWN_DEFAULT, sent.channel());
		class_2540 buf = sent.buf();
		return List.of(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
	}

	@Test
	void creativePlayersPlaceSpawnsBesideTheBlockTheyLookAtAndLootSpawnsInIt() {
		class_638 world = new class_638();
		// a wall straight ahead of the player, who stands at (0.5, 0, 0.5) facing +z
		for (int y = 0; y < 4; y++) world.method_8652(new class_2338(0, y, 3), AvisGeneric.ASPHALT.method_9564(), 3);
		// A survival player's use sends nothing.
		class_746 survival = new class_746(world);
		class_1799 editor = new class_1799(AvisEditorItem.SPAWN_EDITOR);
		survival.method_6122(class_1268.field_5808, editor);
		editor.method_7909().method_7836(world, survival, class_1268.field_5808);
		assertTrue(ClientPlayNetworking.SENT.isEmpty());

		// Instance initializer of an anonymous subclass, used to give this player the field_9220
		// game mode.
		class_746 creative = new class_746(world) {{ gameMode = class_1934.field_9220; }};
		creative.method_6122(class_1268.field_5808, editor);
		editor.method_7909().method_7836(world, creative, class_1268.field_5808);
		List<Integer> spawn = lastSpawnSent();
		// For a PLAYER spawn the position lands at z 2, in front of the wall at z 3.
		assertEquals(List.of(0, 2, SpawnPoint.SpawnType.PLAYER.ordinal()), List.of(spawn.get(0), spawn.get(2), spawn.get(3)));

		// the 5-tick cooldown refuses the next press until it has run down
		AvisUtil.editorMode = SpawnPoint.SpawnType.LOOT;
		// Pressed straight after the first use, the cooldown refuses this use, so still only one
		// packet is recorded.
		editor.method_7909().method_7836(world, creative, class_1268.field_5808);
		assertEquals(1, ClientPlayNetworking.SENT.size());
		// Five calls to method_7903 on the player's cooldown manager run the cooldown out.
		for (int i = 0; i < 5; i++) creative.method_7357().method_7903();
		editor.method_7909().method_7836(world, creative, class_1268.field_5808);
		spawn = lastSpawnSent();
		// For a LOOT spawn the position is z 3, inside the wall block itself.
		assertEquals(List.of(0, 3, SpawnPoint.SpawnType.LOOT.ordinal()), List.of(spawn.get(0), spawn.get(2), spawn.get(3)));
	}
}
