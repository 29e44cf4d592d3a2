/*
 * Drives the server's gun packet handlers through ServerHarness by feeding in packets as if a
 * joined player had sent them. Results are read from player health, the held revolver's data,
 * inventory ammo boxes and the packets recorded as sent back. Players are moved to x 10000.5
 * before acting and removed in finally.
 */
package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import falcon.avis.AvisPackets;
import falcon.avis.AvisServerUtil;
import falcon.avis.block.AvisAmmo;
import falcon.avis.item.AvisGunItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisGunPacketsTest {
	/**
	 * Builds a shoot packet with the target's entity id, its block position packed as a long, an
	 * int 0, true and the headshot flag; the order must match what the SHOOT_ID handler reads.
	 */
	static class_2540 shot(class_3222 target, boolean headshot) {
		return PacketByteBufs.create().writeInt(target.method_5628()).writeLong(target.method_24515().method_10063()).writeInt(0).writeBoolean(true).writeBoolean(headshot);
	}

	@Test
	void aRevolverHitsHalfOnTheBodyFullOnTheHeadAndOneBeyondItsRange() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 shooter = launcher.join("Shooter");
		class_3222 target = launcher.join("Target");
		try {
			// far from the origin, where other tests listen for gunshots
			shooter.method_5814(10000.5, 0, 0.5);
			target.method_5814(10000.5, 0, 0.5);
			shooter.method_6122(class_1268.field_5808, new class_1799(AvisGunItem.REVOLVER));
			ServerHarness.receive(shooter, AvisPackets.SHOOT_ID, shot(target, false));
			// From 20 health a body hit leaves 14, so it deals 6; the headshot below leaves 8,
			// dealing 12.
			assertEquals(14.0f, target.method_6032());
			// Health goes back to 20 between shots so each hit's damage is measured alone.
			target.method_6033(20.0f);
			ServerHarness.receive(shooter, AvisPackets.SHOOT_ID, shot(target, true));
			assertEquals(8.0f, target.method_6032());
			target.method_6033(20.0f);
			// Moved 100 blocks from the shooter, the target is beyond range and loses only 1
			// point.
			target.method_5814(10100.5, 0, 0.5);
			ServerHarness.receive(shooter, AvisPackets.SHOOT_ID, shot(target, false));
			assertEquals(19.0f, target.method_6032());
		} finally {
			launcher.leave(shooter);
			launcher.leave(target);
		}
	}

	@Test
	void ammoSetsTheMagazineReloadCountsRoundsOutOfMatchingBoxesAndFlaresCoolDown() throws Exception {
		Launcher launcher = ServerHarness.launcher();
		class_3222 player = launcher.join("Reloader");
		try {
			player.method_5814(10000.5, 0, 0.5);
			class_1661 inventory = player.method_31548();
			class_1799 revolver = new class_1799(AvisGunItem.REVOLVER);
			// the selected slot is the main hand
			inventory.method_5447(0, revolver);
			player.method_6122(class_1268.field_5808, revolver);
			class_1799 partBox = new class_1799(AvisAmmo.PISTOL_BOX);
			((AvisAmmo) AvisAmmo.PISTOL_BOX).setAmmo(partBox, 3);
			inventory.method_5447(1, new class_1799(AvisAmmo.RIFLE_BOX));
			inventory.method_5447(2, partBox);
			inventory.method_5447(3, new class_1799(AvisAmmo.PISTOL_BOX));

			// Asks for a magazine of 2, which the server accepts because it is lower than the
			// current count.
			ServerHarness.receive(player, AvisPackets.AMMO_ID, PacketByteBufs.create().writeInt(2).writeInt(0));
			assertEquals(2, ((AvisGunItem) AvisGunItem.REVOLVER).getCurrentMag(revolver));
			// Loading 4 rounds into the 6-round magazine holding 2 takes all 3 from the part box
			// in slot 2, which empties, then 1 from the pistol box in slot 3, leaving 49. The
			// rifle box in slot 1 does not match and keeps its 60.
			ServerHarness.receive(player, AvisPackets.RELOAD_ID, PacketByteBufs.create().writeBoolean(true).writeInt(0));
			assertTrue(revolver.method_7969().method_10577("reloading"));
			assertEquals(4, revolver.method_7969().method_10550("ammo_to_load"));
			assertTrue(inventory.method_5438(2).method_7960());
			assertEquals(49, ((AvisAmmo) AvisAmmo.PISTOL_BOX).getAmmo(inventory.method_5438(3)));
			assertEquals(60, ((AvisAmmo) AvisAmmo.RIFLE_BOX).getAmmo(inventory.method_5438(1)));
			// After 50 server ticks the reload has finished and the magazine holds 6.
			ServerHarness.tick(50);
			assertEquals(6, ((AvisGunItem) AvisGunItem.REVOLVER).getCurrentMag(revolver));
			// a client's count never raises the magazine
			ServerHarness.receive(player, AvisPackets.AMMO_ID, PacketByteBufs.create().writeInt(99).writeInt(0));
			assertEquals(6, ((AvisGunItem) AvisGunItem.REVOLVER).getCurrentMag(revolver));

			// Two flare shots in a row produce one spawn packet, because the second falls within
			// the cooldown kept in flareCooldowns.
			ServerHarness.receive(player, AvisPackets.SHOOT_FLARE_ID, PacketByteBufs.create());
			ServerHarness.receive(player, AvisPackets.SHOOT_FLARE_ID, PacketByteBufs.create());
			var flares = ServerHarness.sent(player, AvisPackets.CLIENT_SPAWN_FLARE);
			assertEquals(1, flares.size());
			// The first double in the spawn packet is the shooter's x, 10000.5.
			assertEquals(10000.5, flares.get(0).readDouble());
		} finally {
			// flareCooldowns is static and keyed by the player's method_5667 value, so the entry
			// is removed for later runs.
			AvisServerUtil.flareCooldowns.remove(player.method_5667());
			launcher.leave(player);
		}
	}
}
