/*
 * A chest block entity that counts its viewers through an openersCounter and plays open and close
 * sounds, with no lock or item behaviour. method_31671, method_5435 and method_5432 forward to the
 * counter. The counter calls back into playSound when the chest opens or closes, and into
 * method_11049 when the count changes. Sounds play at the block centre, or shifted by half a block
 * for field_12571, with a slightly random pitch.
 */
package falcon.avis.block.entity;

import falcon.avis.AvisSounds;

import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5561;

public class StoneChestEntity extends class_2595 {
	public StoneChestEntity(class_2338 pos, class_2680 state) {
		super(AvisBlockEntities.STONE_CHEST_ENTITY, pos, state);
	}

	private final class_5561 openersCounter = new class_5561() {
		@Override
		protected void method_31681(class_1937 world, class_2338 pos, class_2680 state) {
			StoneChestEntity.this.playSound(world, pos, state, AvisSounds.AMETHYST_CHEST_OPEN);
		}

		@Override
		protected void method_31683(class_1937 world, class_2338 pos, class_2680 state) {
			StoneChestEntity.this.playSound(world, pos, state, AvisSounds.AMETHYST_CHEST_CLOSE);
		}

		@Override
		protected void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount,
										   int newViewerCount) {
			StoneChestEntity.this.method_11049(world, pos, state, oldViewerCount, newViewerCount);
		}

		@Override
		protected boolean method_31679(class_1657 player) {
			// A player counts only while their field_7512 is a class_1707 showing this chest, or a
			// class_1258 whose method_5405 returns true for it. Any other open container returns
			// false.
			if (player.field_7512 instanceof class_1707) {
				class_1263 inventory = ((class_1707) player.field_7512).method_7629();
				return inventory == StoneChestEntity.this || inventory instanceof class_1258
						&& ((class_1258) inventory).method_5405(StoneChestEntity.this);
			}
			return false;
		}
	};

	void playSound(class_1937 world, class_2338 pos, class_2680 state, class_3414 soundEvent) {
		class_2745 chestType = state.method_11654(class_2281.field_10770);
		// Only one half of a double chest plays the sound, centred between both halves
		if (chestType == class_2745.field_12574) {
			return;
		}
		// The sound starts at the block centre, so a block at (0, 70, 0) gives (0.5, 70.5, 0.5).
		double posX = pos.method_10263() + 0.5D;
		double posY = pos.method_10264() + 0.5D;
		double posZ = pos.method_10260() + 0.5D;
		// For field_12571 the point moves half a block along method_9758's direction; if
		// method_10165 is -1, z goes from 0.5 to 0.0.
		if (chestType == class_2745.field_12571) {
			class_2350 direction = class_2281.method_9758(state);
			posX += direction.method_10148() * 0.5D;
			posZ += direction.method_10165() * 0.5D;
		}
		// Pitch is 0.9 plus a tenth of the random float, with no rare bonus as in GemChestEntity.
		world.method_43128(null, posX, posY, posZ, soundEvent, class_3419.field_15245, 1.0F,
				world.field_9229.method_43057() * 0.1F + 0.9F);
	}

	public void method_31671() {
		// Skipped while field_11865 is set, as are the viewer calls below.
		if (!this.field_11865) {
			this.openersCounter.method_31686(this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	@Override
	public void method_5435(class_1657 player) {
		// Players whose method_7325 is true are never added, so they trigger no sounds.
		if (!this.field_11865 && !player.method_7325()) {
			this.openersCounter.method_31684(player, this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	@Override
	public void method_5432(class_1657 player) {
		// Mirrors method_5435, so a player skipped on opening is also skipped on closing, which
		// keeps the count balanced.
		if (!this.field_11865 && !player.method_7325()) {
			this.openersCounter.method_31685(player, this.method_10997(), this.method_11016(), this.method_11010());
		}

	}
}
