package falcon.avis.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvisAmmoTest {
	@TempDir
	File dir;

	@Test
	void ammoIsReadAndWrittenInTheBoxItemsNbt() {
		AvisAmmo box = (AvisAmmo) AvisAmmo.PISTOL_BOX;
		class_1799 stack = new class_1799(box);
		assertEquals(1, box.getAmmoType());
		assertEquals(50, box.getAmmo(stack)); // a box without the tag is full
		box.ensureAmmoTag(stack);
		assertEquals(50, stack.method_7969().method_10550("ammo"));
		box.setAmmo(stack, 20);
		box.ensureAmmoTag(stack); // keeps what is there
		assertEquals(20, box.getAmmo(stack));
	}

	@Test
	void placedBoxKeepsItsRoundsAndGivesThemBack() {
		BlockTestWorld t = new BlockTestWorld(dir);
		AvisAmmo box = (AvisAmmo) AvisAmmo.SNIPER_BOX;
		class_2338 pos = new class_2338(0, 64, 0);
		class_1799 stack = new class_1799(box);
		box.setAmmo(stack, 3);
		t.place(pos, box.method_9564());
		box.method_9567(t.world, pos, t.state(pos), t.player, stack);
		AvisAmmoEntity entity = (AvisAmmoEntity) t.world.method_8321(pos);
		assertEquals(3, entity.getAmmo());
	}
}
