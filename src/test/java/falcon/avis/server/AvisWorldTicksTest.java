/*
 * Tests the server handlers and per-tick work for generators, the amethyst glove, cars and gloves.
 * Client packets are injected, the server is ticked with ServerHarness.tick, and the shared maps
 * in AvisServerUtil are checked. Those maps are keyed by player UUID and stay on the one server
 * between tests, which is why generators, cars and players are removed in finally blocks.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisChunkDataSaver;
import falcon.avis.AvisPackets;
import falcon.avis.AvisServerUtil;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.CarEntity;
import falcon.avis.item.AvisGloveItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisWorldTicksTest {
	@Test
	void nearbyGeneratorsAreListedToPlayersEverySixTicks() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Sparky");
		// Only the near generator, 3 blocks out on each axis, may appear in the list. The one at
		// 40, 40 lies beyond the range the server uses.
		class_2338 near = new class_2338(3, 1, 3);
		class_2338 far = new class_2338(40, 1, 40);
		AvisChunkDataSaver.addGenerator(launcher.server.method_30002(), near);
		AvisChunkDataSaver.addGenerator(launcher.server.method_30002(), far);
		try {
			ServerHarness.packets.clear();
			// Six ticks produce exactly one GENERATOR_LIST packet for the player.
			ServerHarness.tick(6);
			var lists = ServerHarness.sent(player, AvisPackets.GENERATOR_LIST);
			assertEquals(1, lists.size());
			// The list carries positions as longs, compared here with near.method_10063().
			assertArrayEquals(new long[] {near.method_10063()}, lists.get(0).method_33134());
		} finally {
			AvisChunkDataSaver.removeGenerator(launcher.server.method_30002(), near);
			AvisChunkDataSaver.removeGenerator(launcher.server.method_30002(), far);
			launcher.leave(player);
		}
	}

	@Test
	void anAmethystFieldPricksOthersIsRefusedWhileCoolingDownAndRemovedWhenItExpires() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Thorny");
		try {
			// Activation sends x, y, z as an int array. It starts the cooldown at
			// amethystMaxCooldown and sends two AMETHYST_BLOCKLIST packets to the player.
			ServerHarness.receive(player, AvisPackets.AMETHYST_GLOVE_ACTIVATE, PacketByteBufs.create().method_10806(new int[] {0, 0, 0}));
			assertEquals(AvisServerUtil.amethystMaxCooldown, AvisServerUtil.amethystCooldowns.get(player.method_5667()));
			assertEquals(2, ServerHarness.sent(player, AvisPackets.AMETHYST_BLOCKLIST).size());
			// A second activation during the cooldown is refused, so the field stays at the origin
			// instead of moving to (9, 0, 9).
			ServerHarness.receive(player, AvisPackets.AMETHYST_GLOVE_ACTIVATE, PacketByteBufs.create().method_10806(new int[] {9, 0, 9}));
			assertEquals(new class_2338(0, 0, 0), AvisServerUtil.amethystFields.get(player.method_5667()));
			class_3222 victim = launcher.join("Pricked");
			// A second player is placed 2 blocks from the field centre. After 10 ticks its
			// method_6032 value is 1.5 below its method_6063 value.
			victim.method_5814(2, 0, 2);
			ServerHarness.tick(10);
			assertEquals(victim.method_6063() - 1.5f, victim.method_6032(), 0.001f);
			launcher.leave(victim);

			ServerHarness.packets.clear();
			// After amethystMaxCooldown + 1 more ticks, the cooldown entry is gone and
			// AMETHYST_REMOVE carries the owner's UUID.
			ServerHarness.tick(AvisServerUtil.amethystMaxCooldown + 1);
			assertFalse(AvisServerUtil.amethystCooldowns.containsKey(player.method_5667()));
			assertEquals(player.method_5667(), ServerHarness.sent(player, AvisPackets.AMETHYST_REMOVE).get(0).method_10790());
		} finally {
			launcher.leave(player);
		}
	}

	@Test
	void aDriverHonksOncePerCooldownAndSwitchesTheHeadlights() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Driver");
		CarEntity car = AvisEntities.MUSCLE_CAR.method_5883(launcher.server.method_30002());
		launcher.server.method_30002().method_8649(car);
		try {
			// A honk before method_5804(car) sets no cooldown. After it, a honk sets the cooldown
			// to 20.
			ServerHarness.receive(player, AvisPackets.HONK, PacketByteBufs.create());
			assertEquals(0, AvisServerUtil.honkCooldowns.getOrDefault(player.method_5667(), 0));
			player.method_5804(car);
			ServerHarness.receive(player, AvisPackets.HONK, PacketByteBufs.create());
			assertEquals(20, AvisServerUtil.honkCooldowns.get(player.method_5667()));
			ServerHarness.tick(5);
			// Five ticks bring the honk cooldown from 20 down to 15, one per tick.
			assertEquals(15, AvisServerUtil.honkCooldowns.get(player.method_5667()));

			// The headlight packet's boolean turns the car's headlights on.
			ServerHarness.receive(player, AvisPackets.CAR_FLASHLIGHT_UPDATE, PacketByteBufs.create().writeBoolean(true));
			assertTrue(car.areHeadlightsOn());
		} finally {
			car.method_31472();
			launcher.leave(player);
		}
	}

	@Test
	void gloveUpdatesSwitchTheGloveHeldInEachHand() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Boxer");
		try {
			player.method_6122(class_1268.field_5808, new class_1799(AvisGloveItem.AMETHYST_GLOVE));
			player.method_6122(class_1268.field_5810, new class_1799(AvisGloveItem.AMETHYST_GLOVE));
			AvisGloveItem glove = (AvisGloveItem) AvisGloveItem.AMETHYST_GLOVE;
			// GLOVE_UPDATE activates only the stack from method_6047, and OFFHAND_GLOVE_UPDATE
			// activates the one from method_6079. Both hands hold the same glove item, so the
			// active state is kept per stack.
			ServerHarness.receive(player, AvisPackets.GLOVE_UPDATE, PacketByteBufs.create().writeBoolean(true));
			assertTrue(glove.isActive(player.method_6047()));
			assertFalse(glove.isActive(player.method_6079()));
			ServerHarness.receive(player, AvisPackets.OFFHAND_GLOVE_UPDATE, PacketByteBufs.create().writeBoolean(true));
			assertTrue(glove.isActive(player.method_6079()));
		} finally {
			launcher.leave(player);
		}
	}
}
