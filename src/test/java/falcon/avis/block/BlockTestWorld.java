package falcon.avis.block;

import java.io.File;

import net.minecraft.class_1268;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_26;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/** A bare server world holding block states and block entities, and a player standing in it. */
final class BlockTestWorld {
	final World world;
	final class_3222 player;

	/** The server world, with a clock the test sets. */
	static final class World extends class_3218 {
		World(File dir) { super(null, class_1937.field_25179, new class_26(dir), 0L, null); }
		void timeOfDay(long time) { this.timeOfDay = time; }
	}

	BlockTestWorld(File dir) {
		world = new World(dir);
		player = new class_3222(null, world);
	}

	class_2680 state(class_2338 pos) {
		return world.method_8320(pos);
	}

	void place(class_2338 pos, class_2680 state) {
		world.method_8652(pos, state, 3);
	}

	/** Uses the block at pos with the main hand, as a right click would. */
	void use(class_2338 pos) {
		class_2680 state = state(pos);
		state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
	}

	void tick(int times) {
		for (int i = 0; i < times; i++) {
			world.method_18765(() -> true);
		}
	}
}
