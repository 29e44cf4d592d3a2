/*
 * Feeds callbacks seeded with default values to the WorldBorderMixin handlers and to
 * MixinServerPlay's static worldBorder handler, then checks the values they overwrite.
 */
package falcon.avis.mixin.fatlands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Far lands: the world border is endless and never collides, far positions are not clamped
class FarLandsMixinsTest {
	@Test
	void theWorldBorderIsEndlessAndNeverCollides() {
		WorldBorderMixin border = new WorldBorderMixin();
		// The size callback is seeded with a finite value so the assertion shows the handler
		// replaced it.
		CallbackInfoReturnable<Double> size = new CallbackInfoReturnable<>("getSize", true, 5.9999968E7);
		border.worldBorderSize(size);
		assertEquals(Double.MAX_VALUE, size.getReturnValue());
		CallbackInfoReturnable<Boolean> collide = new CallbackInfoReturnable<>("canCollide", true, true);
		border.worldBorderCollide(collide);
		assertFalse(collide.getReturnValue());
	}

	@Test
	void farPlayerPositionsAreNotClamped() throws Exception {
		Method clamp = MixinServerPlay.class.getDeclaredMethod("worldBorder", double.class, CallbackInfoReturnable.class);
		clamp.setAccessible(true);
		CallbackInfoReturnable<Double> clamped = new CallbackInfoReturnable<>("clampHorizontal", true, 3.0E7);
		// worldBorder is static, hence the null target; the callback is seeded with 3.0E7 and the
		// input 1.0E9 must come back unchanged.
		clamp.invoke(null, 1.0E9, clamped);
		assertEquals(1.0E9, clamped.getReturnValue());
	}
}
