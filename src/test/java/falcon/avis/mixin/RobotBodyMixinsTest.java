/*
 * Invokes the private breakFaster handler of MixinPlayerEntity by reflection on an anonymous
 * player built with null arguments. The overrides replace the sound, drop and name calls with
 * stubs and give fixed answers to the boolean queries. Each call passes a base speed of 2.0 and a
 * block state, and the returned float is compared.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import falcon.avis.block.GemChest;

import java.lang.reflect.Method;

import net.minecraft.class_1542;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import org.junit.jupiter.api.Test;

// Robot body: blocks break 1.75 times faster, except a locked gem chest which does not break at all
class RobotBodyMixinsTest {
	private final MixinPlayerEntity player = new MixinPlayerEntity(null, null) {
		@Override public void method_5783(class_3414 sound, float volume, float pitch) {}
		// Returns a new object on every call, so nothing written to it carries over between calls.
		@Override public class_1656 method_31549() { return new class_1656(); }
		@Override public boolean method_31747() { return true; }
		@Override protected boolean method_21825() { return false; }
		@Override protected boolean method_30263() { return false; }
		@Override public void method_17356(class_3414 event, class_3419 category, float volume, float pitch) {}
		@Override protected void method_5712(class_2338 pos, class_2680 state) {}
		@Override public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) { return null; }
		@Override public class_2561 method_5477() { return class_2561.method_43470("robot"); }
		@Override public boolean method_7337() { return false; }
	};

	@Test
	void blocksBreakFasterButLockedGemChestsNot() throws Exception {
		Method speed = MixinPlayerEntity.class.getDeclaredMethod("breakFaster", float.class, class_2680.class);
		speed.setAccessible(true);
		// For an ordinary block state, 2.0 times 1.75 gives 3.5.
		assertEquals(2.0F * 1.75F, speed.invoke(player, 2.0F, class_2246.field_10219.method_9564()));
		class_2680 chest = GemChest.GEM_CHEST.method_9564();
		// An unlocked gem chest gets the same 3.5, so only the LOCKED property decides the zero
		// below.
		assertEquals(2.0F * 1.75F, speed.invoke(player, 2.0F, chest.method_11657(GemChest.LOCKED, false)));
		assertEquals(0.0F, speed.invoke(player, 2.0F, chest.method_11657(GemChest.LOCKED, true)));
	}
}
