/*
 * Tests powered blocks in BlockTestWorld. The solar panel's power follows the time of day and open
 * sky, the monitor switches only while a powered neighbour feeds it, and the TV's sound packets
 * are captured by swapping ServerPlayNetworking's sink for a recording lambda.
 */
package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisPoweredBlocksTest {
	@TempDir
	File dir;

	@Test
	void solarPanelGivesFullPowerUnderTheDaySkyOnly() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		class_2680 panel = AvisSolarPanel.SOLAR_PANEL.method_9564();
		t.place(pos, panel);
		// timeOfDay is the test-only clock setter on the BlockTestWorld world.
		t.world.timeOfDay(6000); // noon
		// place() does not run the on-placed hook, so the test calls it itself before ticking.
		AvisSolarPanel.SOLAR_PANEL.method_9567(t.world, pos, panel, null, class_1799.field_8037);
		// After 20 ticks at noon the panel is at full power, 15.
		t.tick(20);
		assertEquals(15, t.state(pos).method_11654(AvisSolarPanel.POWER));

		t.world.timeOfDay(18000); // midnight
		t.tick(40);
		assertEquals(0, t.state(pos).method_11654(AvisSolarPanel.POWER));

		t.world.timeOfDay(6000);
		// A block three above the panel blocks the sky, so even at noon the power stays 0.
		t.place(pos.method_10086(3), AvisGeneric.ASPHALT.method_9564()); // a roof
		t.tick(40);
		assertEquals(0, t.state(pos).method_11654(AvisSolarPanel.POWER));
	}

	@Test
	void monitorSwitchesOnOnlyWhilePowered() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		t.place(pos, AvisMonitor.OLD_MONITOR.method_9564());
		// With no powered neighbour, using the monitor leaves it off.
		t.use(pos);
		assertFalse(t.state(pos).method_11654(AvisMonitor.ON));

		// A panel already at power 15, placed to the east, is enough. Once the monitor is on it
		// gives light 11, and each later use toggles it.
		t.place(pos.method_10078(), AvisSolarPanel.SOLAR_PANEL.method_9564().method_11657(AvisSolarPanel.POWER, 15));
		assertTrue(t.state(pos).method_11654(AvisMonitor.ON)); // the neighbour update switched it on
		assertEquals(11, AvisMonitor.getLuminance(t.state(pos)));
		t.use(pos);
		assertFalse(t.state(pos).method_11654(AvisMonitor.ON));
		t.use(pos);
		assertTrue(t.state(pos).method_11654(AvisMonitor.ON));
	}

	@Test
	void tvPlaysItsSoundLoopWhilePoweredAndStopsWithoutPower() {
		BlockTestWorld t = new BlockTestWorld(dir);
		class_2338 pos = new class_2338(0, 64, 0);
		// The player is added to the world before the TV starts, so the sound packets are sent to
		// it and reach the sink.
		t.world.method_8649(t.player);
		List<class_2960> sent = new ArrayList<>();
		ServerPlayNetworking.Sink sink = ServerPlayNetworking.sink;
		// Only each packet's channel is recorded. The original sink is restored in finally, so
		// other tests keep normal sending even if an assertion fails.
		ServerPlayNetworking.sink = (player, channel, buf) -> sent.add(channel);
		try {
			t.place(pos, AvisTV.OLD_TV.method_9564());
			t.place(pos.method_10078(), AvisSolarPanel.SOLAR_PANEL.method_9564().method_11657(AvisSolarPanel.POWER, 15));
			t.use(pos);
			assertTrue(t.state(pos).method_11654(AvisTV.ON));
			assertEquals(List.of(AvisPackets.PLAY_SOUND), sent);

			// 200 ticks later the loop has been started a second time.
			t.tick(200);
			assertEquals(List.of(AvisPackets.PLAY_SOUND, AvisPackets.PLAY_SOUND), sent);

			// Removing the panel cuts the power. Within 200 ticks the TV turns off, and its third
			// packet stops the sound.
			t.place(pos.method_10078(), class_2246.field_10124.method_9564());
			t.tick(200);
			assertFalse(t.state(pos).method_11654(AvisTV.ON));
			assertEquals(AvisPackets.CANCEL_SOUND, sent.get(2));
		} finally {
			ServerPlayNetworking.sink = sink;
		}
	}
}
