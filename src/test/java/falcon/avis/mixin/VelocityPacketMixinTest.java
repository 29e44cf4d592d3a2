/*
 * Runs the packet mixin's private handlers by reflection. One instance captures a velocity vector
 * and writes it into a buffer through three write redirects. A second instance reads the same
 * buffer through three read redirects and exposes the floats.
 */
package falcon.avis.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// The velocity packet carries full floats instead of the vanilla clamped shorts
class VelocityPacketMixinTest {
	@Test
	void velocityTravelsAsFloatsBeyondTheVanillaRange() throws Exception {
		VelocityPacketMixin sent = new VelocityPacketMixin();
		call(sent, "replaceVelocity", new Class<?>[]{int.class, class_243.class, CallbackInfo.class}, 7, new class_243(5.5, -0.123456, 12.75), new CallbackInfo("<init>", false));
		class_2540 buf = new class_2540(Unpooled.buffer());
		// One call per axis must leave 12 bytes, four per float; the values read back are the
		// vector's, so the int argument 0 does not decide what is written.
		for (int i = 0; i < 3; i++) call(sent, "redirectWriteShortToFloat", new Class<?>[]{class_2540.class, int.class}, buf, 0);
		assertEquals(12, buf.readableBytes());

		VelocityPacketMixin received = new VelocityPacketMixin();
		for (int i = 0; i < 3; i++) call(received, "redirectReadShortToFloat", new Class<?>[]{class_2540.class}, buf);
		assertEquals(5.5F, received.getVelocityXFloat());
		// Comparisons use exact float equality because the components travel as 4-byte floats with
		// no scaling.
		assertEquals(-0.123456F, received.getVelocityYFloat());
		assertEquals(12.75F, received.getVelocityZFloat());
	}

	/**
	 * Looks the method up on the target's runtime class; failures inside it surface wrapped in
	 * InvocationTargetException.
	 */
	private static void call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
		Method m = target.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		m.invoke(target, args);
	}
}
