package falcon.avis.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import falcon.avis.AvisPackets;
import falcon.avis.item.AvisGunItem;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class AvisGunPacketsTest {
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
			assertEquals(14.0f, target.method_6032());
			target.method_6033(20.0f);
			ServerHarness.receive(shooter, AvisPackets.SHOOT_ID, shot(target, true));
			assertEquals(8.0f, target.method_6032());
			target.method_6033(20.0f);
			target.method_5814(10100.5, 0, 0.5);
			ServerHarness.receive(shooter, AvisPackets.SHOOT_ID, shot(target, false));
			assertEquals(19.0f, target.method_6032());
		} finally {
			launcher.leave(shooter);
			launcher.leave(target);
		}
	}
}
