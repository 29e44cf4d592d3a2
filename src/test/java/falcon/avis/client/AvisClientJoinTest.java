/*
 * Joins the harness's client to its server as "Player" and drives both sides with typed lines and
 * key and mouse events. The lines helper ticks twice after each line so packets reach the other
 * side. Each test disconnects and resets the shared static state in finally, because every test in
 * the class uses the same harness.
 */
package falcon.avis.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisFlashlight;
import falcon.avis.AvisUtil;
import falcon.avis.block.AvisGenerator;
import falcon.avis.block.entity.FuelGeneratorEntity;
import falcon.avis.entity.AvisEntities;
import falcon.avis.entity.other.CarEntity;
import falcon.avis.modes.ObjectiveMarker;
import falcon.avis.modes.SpawnPoint;
import falcon.avis.ui.StatusBar;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** The launcher's client joined to its server, driven as the README's --client start is: typed lines in, printed lines out. */
class AvisClientJoinTest {
	@Test
	void typedLinesRunAsTheJoinedPlayerAndPacketsPassBothWays() throws Exception {
		ClientHarness.start();
		Launcher launcher = ClientHarness.launcher;
		launcher.connect("Player");
		class_310 client = class_310.method_1551();
		try {
			// The server command's reply is printed, and the flag reaches the client's progress
			// flags within the two ticks.
			assertEquals(List.of("flag 1 has been set to 1"), lines(launcher, "/avis setFlag 1 1"));
			assertEquals(1, AvisUtil.clientProgressFlags[1]);
			// Only the addfriend line prints anything; "join Bob" adds no output.
			assertEquals(List.of("sent friend request to Bob"), lines(launcher, "join Bob", "/avisclient addfriend Bob"));

			// The server-side player is found by the client player's UUID, so the car is spawned
			// into that player's world, and the player rides it.
			class_3222 player = launcher.server.method_3760().method_14602(client.field_1724.method_5667());
			CarEntity car = AvisEntities.MUSCLE_CAR.method_5883(player.method_51469());
			player.method_5804(car);
			// Pressing and releasing V turns the flashlight on, and the ridden car's headlights
			// follow it.
			lines(launcher, "key key.keyboard.v down", "key key.keyboard.v up");
			assertTrue(AvisFlashlight.flashOn);
			assertTrue(car.areHeadlightsOn());

			launcher.execute("/avisutil objTest 5"); // no tick before the check: the player falls in the harness's empty world
			assertEquals(client.field_1724.method_23318(), ObjectiveMarker.wallhackObjectiveList.get(0).y, 0.001);

			// The clock is frozen at 0 before the deathmatch round starts. The first status entry
			// then has a timer.
			lines(launcher, "/avis freezeTime 0", "/avis mode deathmatch", "/avis restartRound");
			assertEquals("deathmatch", AvisUtil.mode);
			assertTrue(StatusBar.currentStatusList.get(0).timer);
		} finally {
			lines(launcher, "/avis mode normal");
			launcher.disconnect();
			AvisFlashlight.flashOn = false;
			AvisUtil.hadVehicle = false;
		}
	}

	@Test
	void aRightClickOnASummonedCarGetsInTheHeadlightsFollowTheFlashlightAndWDrivesItWithItsRider() throws Exception {
		ClientHarness.start();
		Launcher launcher = ClientHarness.launcher;
		launcher.connect("Player");
		class_310 client = class_310.method_1551();
		class_3222 player = launcher.server.method_3760().method_14602(client.field_1724.method_5667());
		AvisFlashlight.flashOn = true;
		try {
			// The sedan is summoned at x = 2. The teleport puts the player at the origin with yaw
			// -90, facing east towards it, so the right click hits the car and the player gets in.
			assertEquals(List.of("Summoned new avis:sedan"), lines(launcher, "/summon avis:sedan 2 0 0"));
			lines(launcher, "/tp 0 0 0 -90 0", "key key.mouse.right down", "key key.mouse.right up");
			CarEntity car = (CarEntity) player.method_5854();
			assertSame(car, client.field_1724.method_5854());
			assertTrue(car.areHeadlightsOn());

			// W is held for 20 ticks. The car must move more than one block along z, and the
			// player on both sides stays at the car's z.
			double start = car.method_23321();
			lines(launcher, "key key.keyboard.w down");
			ClientHarness.tick(20);
			lines(launcher, "key key.keyboard.w up");
			assertTrue(car.method_23321() > start + 1.0); // along its heading, yaw 0: south
			assertEquals(car.method_23321(), player.method_23321(), 1.0E-6);
			assertEquals(car.method_23321(), client.field_1724.method_23321(), 1.0E-6);
		} finally {
			// The car is removed so the next test starts without it.
			if (player.method_5854() != null) player.method_5854().method_31472();
			launcher.disconnect();
			AvisFlashlight.flashOn = false;
			AvisUtil.hadVehicle = false;
		}
	}

	@Test
	void leavingCreativeModeClearsTheClientsSpawnPoints() throws Exception {
		ClientHarness.start();
		Launcher launcher = ClientHarness.launcher;
		launcher.connect("Player");
		try {
			lines(launcher, "/gamemode creative");
			// The spawn point is added while in creative mode. Switching to survival must clear
			// the list.
			AvisUtil.clientSpawnPoints.add(new SpawnPoint(1, 2, 3, SpawnPoint.SpawnType.PLAYER));
			lines(launcher, "/gamemode survival");
			assertTrue(AvisUtil.clientSpawnPoints.isEmpty());
		} finally {
			AvisUtil.clientSpawnPoints.clear();
			launcher.disconnect();
		}
	}

	@Test
	void cansClickedFromTheHotbarIntoTheFuelGeneratorsSlotBurnIntoPower() throws Exception {
		ClientHarness.start();
		Launcher launcher = ClientHarness.launcher;
		launcher.connect("Player");
		class_3218 world = launcher.server.method_30002();
		class_2338 pos = new class_2338(0, 0, 2);
		// Stone is placed under the player's teleport spot, and the generator is placed two blocks
		// south. Yaw 0 with pitch 30 looks south and down at it, so the right click opens its
		// menu.
		world.method_8501(new class_2338(0, -1, 0), class_2246.field_10340.method_9564());
		world.method_8501(pos, AvisGenerator.FUEL_GEN.method_9564());
		try {
			lines(launcher, "/give Player avis:foodcan1 3", "/tp 0.5 0 0.5 0 30", "key key.mouse.right down", "key key.mouse.right up");
			// the menu's corner is at (339, 157) on the 854 x 480 screen: the first hotbar slot at (8, 142), the generator's first slot at (62, 35)
			lines(launcher, "mouse 355 307", "key key.mouse.left down", "key key.mouse.left up", "mouse 409 200", "key key.mouse.left down", "key key.mouse.left up");
			// The clicks aim at slot centres, 8 pixels into each 16-pixel slot. The hotbar slot is
			// at (339 + 8 + 8, 157 + 142 + 8) = (355, 307), and the generator's slot is at (339 +
			// 62 + 8, 157 + 35 + 8) = (409, 200). The first click picks up all three cans, and the
			// second puts them down.
			FuelGeneratorEntity generator = (FuelGeneratorEntity) world.method_8321(pos);
			assertEquals(3, generator.method_5438(0).method_7947());
			ClientHarness.tick(60); // a can burns after 55 ticks
			// One can has burned, leaving 2, and the generator now has some power.
			assertEquals(2, generator.method_5438(0).method_7947());
			assertTrue(world.method_8320(pos).method_11654(AvisGenerator.POWER) > 0);
		} finally {
			// Escape closes the menu. Both blocks are cleared so that later tests find the world
			// empty again.
			lines(launcher, "key key.keyboard.escape down", "key key.keyboard.escape up");
			world.method_8501(pos, class_2246.field_10124.method_9564());
			world.method_8501(new class_2338(0, -1, 0), class_2246.field_10124.method_9564());
			launcher.disconnect();
		}
	}

	/** Each line typed, then two ticks (the server's answer reaches the client, the client's reaches the server); all that was printed. */
	private static List<String> lines(Launcher launcher, String... lines) {
		// Only the lines that execute returns for each typed line are collected; nothing printed
		// during the two ticks is.
		List<String> printed = new ArrayList<>();
		for (String line : lines) {
			List<String> out = launcher.execute(line);
			launcher.tick();
			launcher.tick();
			printed.addAll(out);
		}
		return printed;
	}
}
