/*
 * A chest block entity that counts its viewers through an openersCounter to play open and close
 * sounds, keeps a locked flag, and while unlocked slowly repairs damaged items inside through the
 * static repairTick. The constructor picks both the block entity type and the rare flag by testing
 * whether the state is RareGemChest.RARE_GEM_CHEST. It takes the starting lock from the state's
 * GemChest.LOCKED value when that value is present. The lock is saved and loaded under the
 * "locked" key. The rare flag halves the repair cooldown and raises the sound pitch.
 */
package falcon.avis.block.entity;

import falcon.avis.AvisSounds;
import falcon.avis.block.GemChest;
import falcon.avis.block.RareGemChest;

import java.util.Random;

import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5561;

import org.jetbrains.annotations.Nullable;

public class GemChestEntity extends class_2595 {
	/**
	 * Defaults to true, so a chest whose state lacks GemChest.LOCKED and whose saved data has no
	 * "locked" key starts locked, and repairTick skips it.
	 */
	private boolean locked = true;
	private final boolean topaz;

	public GemChestEntity(class_2338 pos, class_2680 state) {
		super(
				state.method_27852(RareGemChest.RARE_GEM_CHEST)
						? AvisBlockEntities.RARE_GEM_CHEST_ENTITY
						: AvisBlockEntities.GEM_CHEST_ENTITY,
				pos, state);
		// The method_28498 check means that states without the LOCKED property keep the default of
		// true.
		if (state.method_28498(GemChest.LOCKED))
			locked = state.method_11654(GemChest.LOCKED);
		// This uses the same test as the type choice above, so topaz is set exactly when the rare
		// entity type was passed to super.
		topaz = state.method_27852(RareGemChest.RARE_GEM_CHEST);
		this.repairTicks = 0;
	}

	/**
	 * Sends open and close events to playSound with the two AvisSounds events, and viewer-count
	 * changes to method_11049; method_31679 decides which players count as viewers.
	 */
	private final class_5561 openersCounter = new class_5561() {
		@Override
		protected void method_31681(class_1937 world, class_2338 pos, class_2680 state) {
			GemChestEntity.this.playSound(world, pos, state, AvisSounds.AMETHYST_CHEST_OPEN);
		}

		@Override
		protected void method_31683(class_1937 world, class_2338 pos, class_2680 state) {
			GemChestEntity.this.playSound(world, pos, state, AvisSounds.AMETHYST_CHEST_CLOSE);
		}

		@Override
		protected void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount,
				int newViewerCount) {
			GemChestEntity.this.method_11049(world, pos, state, oldViewerCount, newViewerCount);
		}

		@Override
		protected boolean method_31679(class_1657 player) {
			if (player.field_7512 instanceof class_1707) {
				class_1263 inventory = ((class_1707) player.field_7512).method_7629();
				// A player counts when their open class_1707 shows this chest directly, or shows a
				// class_1258 whose method_5405 returns true for this chest.
				return inventory == GemChestEntity.this || inventory instanceof class_1258
						&& ((class_1258) inventory).method_5405(GemChestEntity.this);
			}
			return false;
		}
	};

	/**
	 * Counts repairTick calls since the last repair pass. It is reset to 0 after each pass and is
	 * not written in method_11007.
	 */
	private int repairTicks;

	@Override
	@Nullable
	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	public class_2487 method_16887() {
		return method_38244();
	}

	void playSound(class_1937 world, class_2338 pos, class_2680 state, class_3414 soundEvent) {
		class_2745 chestType = state.method_11654(class_2281.field_10770);
		// Only one half of a double chest plays the sound, centred between both halves
		if (chestType == class_2745.field_12574) {
			return;
		}
		// The sound starts at the block centre, so a block at (10, 64, 5) gives (10.5, 64.5, 5.5).
		double posX = pos.method_10263() + 0.5D;
		double posY = pos.method_10264() + 0.5D;
		double posZ = pos.method_10260() + 0.5D;
		// For field_12571 the point moves half a block along method_9758's direction; if
		// method_10148 is 1 and method_10165 is 0, the example becomes (11.0, 64.5, 5.5).
		if (chestType == class_2745.field_12571) {
			class_2350 direction = class_2281.method_9758(state);
			posX += direction.method_10148() * 0.5D;
			posZ += direction.method_10165() * 0.5D;
		}
		// Pitch is 0.9 plus a tenth of the random float, plus 0.25 on rare chests, so for the same
		// roll a rare chest always sounds higher.
		world.method_43128((class_1657) null, posX, posY, posZ, soundEvent, class_3419.field_15245, 1.0F,
				world.field_9229.method_43057() * 0.1F + 0.9F + (isRare() ? 0.25f : 0f));
	}

	public void method_31671() {
		if (!this.field_11865) {
			this.openersCounter.method_31686(this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	@Override
	public void method_5435(class_1657 player) {
		// Viewers are registered only when field_11865 is false and the player's method_7325 is
		// false, so those players never change the count or trigger sounds.
		if (!this.field_11865 && !player.method_7325()) {
			this.openersCounter.method_31684(player, this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	@Override
	public void method_5432(class_1657 player) {
		if (!this.field_11865 && !player.method_7325()) {
			this.openersCounter.method_31685(player, this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	private Random random = new Random();

	// Unlocked chests restore one durability point to each damaged item every cooldown
	public static void repairTick(class_1937 world, class_2338 blockPos, class_2680 blockState, class_2595 blockEntity) {
		// Does nothing when the entity has no world, when field_9236 is set, when the entity is
		// not a GemChestEntity, or when it is locked.
		if (blockEntity.method_10997() == null || blockEntity.method_10997().field_9236)
			return;
		if (blockEntity instanceof GemChestEntity gemchest) {
			if (gemchest.isLocked())
				return;
			int repairCooldown;
			if (gemchest.isRare())
				repairCooldown = 10;
			else
				repairCooldown = 20;
			// For example, on an unlocked rare chest the counter reaches 10 on the tenth call,
			// resets to 0, and the pass runs; a plain chest needs 20 calls.
			gemchest.repairTicks++;
			if (gemchest.repairTicks < repairCooldown)
				return;
			gemchest.repairTicks = 0;
			boolean somethingRepaired = false;
			for (int i = 0; i < gemchest.method_5439(); i++) {
				class_1799 stack = gemchest.method_5438(i);
				// Empty stacks and stacks for which method_7963 is false are skipped. An item with
				// damage 5 drops to 4 per pass, and one at 0 is left as it is.
				if (stack.method_7960() || !stack.method_7963())
					continue;
				int damage = stack.method_7919();
				if (damage > 0) {
					somethingRepaired = true;
					stack.method_7974(damage - 1);
					gemchest.method_5431();
				}
			}
			// Three particles appear one block up at a random x and z inside the block, but only
			// on passes that changed at least one stack.
			if (somethingRepaired) {
				((class_3218) world).method_14199(class_2398.field_11249,
						blockPos.method_10263() + world.field_9229.method_43057(),
						blockPos.method_10264() + 1,
						blockPos.method_10260() + world.field_9229.method_43057(), 3, 0.25, 0.25, 0.25, 0.0);
			}
		}
	}

	public boolean isRare() {
		return topaz;
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * Calls method_5431 after changing the flag, just as repairTick does after changing a stack.
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
		method_5431();
	}

	@Override
	public void method_11007(class_2487 nbt) {
		super.method_11007(nbt);
		nbt.method_10556("locked", locked);
	}

	@Override
	public void method_11014(class_2487 nbt) {
		super.method_11014(nbt);
		// The key check keeps the value taken from the block state when the data has no "locked"
		// entry.
		if (nbt.method_10545("locked"))
			locked = nbt.method_10577("locked");
	}
}
