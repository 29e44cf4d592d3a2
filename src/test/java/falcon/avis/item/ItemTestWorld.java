package falcon.avis.item;

import java.io.File;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** A bare server world with one player in it, for using items as the player would. */
final class ItemTestWorld {
	final class_3218 world;
	final class_3222 player;

	ItemTestWorld(File dir) {
		world = new class_3218(null, class_1937.field_25179, new class_26(dir), 0L, null);
		player = new class_3222(null, world);
	}

	/** Puts the stack in the hand and right-clicks with it. */
	class_1271<class_1799> use(class_1268 hand, class_1799 stack) {
		player.method_6122(hand, stack);
		return stack.method_7909().method_7836(world, player, hand);
	}

	/** Releases a held use after the given number of ticks. */
	void release(class_1799 stack, int ticksHeld) {
		stack.method_7909().method_7840(stack, world, player, stack.method_7935() - ticksHeld);
	}
}
